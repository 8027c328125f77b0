/*
 * Checks that Levenbert_Marquart of ejemplo_08 returns the minimum value and writes the minimizer
 * into the array passed to it.
 */
package optimizacion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class LMTest 
{
    // minimo de x·e^-(x²+y²): -1/√(2e) en (-1/√2, 0)
    @Test
    public void levenberg_marquardt() 
    {
        double [] x = {-0.7 , 0.7} ;
        // -0.428882 is -1/√(2e) rounded, and -0.70711 is -1/√2; x is read after the call, so it
        // must be updated in place.
        assertEquals(-0.428882 , new ejemplo_08(2 , 0.00001).Levenbert_Marquart(x) , 1e-5) ;
        assertEquals(-0.70711 , x [0] , 1e-3) ;
        assertEquals(0 , x [1] , 1e-3) ;
    }
}
