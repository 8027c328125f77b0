/*
 * Checks the one-variable root finders of examen01 and the system solvers of ejemplo11. For
 * methods whose return value goes unused, the examen subclass records the last argument passed to
 * funcion, and the residual at that point is tested.
 */
package optimizacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import operaciones.Matriz;

public class zerosTest 
{
    // examen01 que guarda el último punto en que evalúa f
    static class examen extends examen01 
    {
        double ultimo ;

        @Override
        public double funcion(double x) 
        {
            // The point is stored before delegating, so after a solver returns, ultimo holds the
            // last point it evaluated.
            ultimo = x ;
            return(super.funcion(x)) ;
        }
    }

    @Test
    public void raices_de_una_variable() 
    {
        examen aplica = new examen() ;
        assertEquals(1.9446 , aplica.secante(1.9 , 2.0) , 0.001) ;
        // Besides being near 1.9446, the root from secante must leave a residual |f| of at most
        // 0.001.
        assertTrue(Math.abs(aplica.funcion(aplica.secante(1.9 , 2.0))) <= 0.001) ;
        assertTrue(Math.abs(aplica.funcion(aplica.Newton_Raphson_Modificado(1.7))) <= 0.001) ;
        // dderivada(1.7) must match, to 1e-4, a central difference of derivada with h = 1e-5.
        assertEquals((aplica.derivada(1.7 + 1e-5) - aplica.derivada(1.7 - 1e-5)) / 2e-5 , aplica.dderivada(1.7) , 1e-4) ;
        // The root is taken from ultimo; funcion(ultimo) below reads it as the argument before
        // overwriting it with the same value.
        aplica.biseccion(1.9 , 2.0) ;
        assertTrue(Math.abs(aplica.funcion(aplica.ultimo)) <= 0.001) ;
        aplica.Regla_falsa(1.9 , 2.0) ;
        assertTrue(Math.abs(aplica.funcion(aplica.ultimo)) <= 0.001) ;
        aplica.Newton_Raphson(1.8) ;
        assertTrue(Math.abs(aplica.funcion(aplica.ultimo)) <= 0.001) ;
    }

    @Test
    public void raices_de_sistemas() 
    {
        ejemplo11 aplica = new ejemplo11() ;
        // Both solvers start from (0, 1) and are checked by the same loop.
        Matriz [] r = {aplica.Newton_Raphson(new Matriz(new double [] {0 , 1})) ,
                       aplica.Secante(new Matriz(new double [] {0 , 1}))} ;
        for(Matriz x : r) 
        {
            Matriz F = aplica.funcion(x) ;
            // F.T().por(F) is the 1×1 sum of squared residuals, which must be 0.001 or less at
            // each solver's result.
            assertTrue(F.T().por(F).obten(0 , 0) <= 0.001) ;
            assertEquals(-0.22 , x.obten(0 , 0) , 0.01) ;
            assertEquals(0.99 , x.obten(1 , 0) , 0.01) ;
        }
    }
}
