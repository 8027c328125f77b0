/*
 * Runs one Itera of ejemplo_03 and checks that chromosome 0 has cost below 0.1 and genes within
 * 0.1 of (2, -1).
 */
package optimizacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.Test;

public class geneticosTest 
{
    @Test
    public void genes_reales() 
    {
        ejemplo_03 aplica = new ejemplo_03(100 , 2 , 50 , new double [][] {{-2 , 2} , {-2 , 2}}) ;
        // The seed fixes the random sequence so the asserted result is repeatable.
        aplica.r = new Random(1) ;
        aplica.Itera() ;
        assertTrue(aplica.Costos [0] < 0.1) ;
        assertEquals(2 , aplica.Cromosomas [0][0] , 0.1) ;
        assertEquals(-1 , aplica.Cromosomas [0][1] , 0.1) ;
    }
}
