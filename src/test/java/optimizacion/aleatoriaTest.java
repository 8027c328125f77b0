/*
 * Checks that busqueda and SA of ejemplo_02 each return a point where funcion is below 0.01,
 * searching [-2, 2] in both variables.
 */
package optimizacion;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.Test;

public class aleatoriaTest 
{
    @Test
    public void busqueda_y_recocido() 
    {
        ejemplo_02 aplica = new ejemplo_02(new double [][] {{-2 , 2} , {-2 , 2}} , 10000) ;
        // Replacing azar with a seeded generator makes every random draw, and so the outcome,
        // repeatable.
        aplica.azar = new Random(1) ;
        assertTrue(aplica.funcion(aplica.busqueda()) < 0.01) ;
        assertTrue(aplica.funcion(aplica.SA(10000.0 , 0.99)) < 0.01) ;
    }
}
