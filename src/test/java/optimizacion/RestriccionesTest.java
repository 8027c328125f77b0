/*
 * Checks the constrained solvers starting from (1, 1). Barrera returns its result, while both
 * interior variants are read back from the Matriz they were given, so they must write into it.
 */
package optimizacion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import operaciones.Matriz;

public class RestriccionesTest 
{
    @Test
    public void barrera() 
    {
        Matriz x = new ejemplo_05().Barrera(new Matriz(new double [] {1 , 1}) , 100) ;
        assertEquals(1.4 , x.obten(0 , 0) , 1e-4) ;
        assertEquals(1.7 , x.obten(1 , 0) , 1e-4) ;
    }

    @Test
    public void punto_interior() 
    {
        Matriz X = new Matriz(new double [] {1 , 1}) ;
        // The return value of interior is not used; X is asserted afterwards, so the answer (2, 2)
        // has to land in X itself.
        new ejemplo_06().interior(X , new double [] {100 , 100} , 0.2 , 0.1) ;
        assertEquals(2 , X.obten(0 , 0) , 1e-4) ;
        assertEquals(2 , X.obten(1 , 0) , 1e-4) ;
    }

    // cinco restricciones en dos variables
    @Test
    public void punto_interior_con_mas_restricciones_que_variables() 
    {
        Matriz X = new Matriz(new double [] {1 , 1}) ;
        // A five-entry array goes with the five constraints named above against a two-row X, and
        // the expected point is the same (1.4, 1.7) that Barrera reaches.
        new ejemplo_05().interior(X , new double [] {1 , 1 , 1 , 1 , 1} , 0.2 , 0.5) ;
        assertEquals(1.4 , X.obten(0 , 0) , 1e-4) ;
        assertEquals(1.7 , X.obten(1 , 0) , 1e-4) ;
    }
}
