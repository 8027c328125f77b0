/*
 * Runs activeSetSolution of ejemplo_04 twice, from (1, 1) and from (1, 2). The first run uses the
 * matrix from ejemplo_04.Restricciones and the second an explicit 3×3 matrix. Each run checks both
 * entries of the returned column vector.
 */
package optimizacion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import operaciones.Matriz;

public class QPTest 
{
    @Test
    public void desigualdades() 
    {
        Matriz x = new ejemplo_04().activeSetSolution(new Matriz(new double [] {1 , 1}) ,
                new Matriz(ejemplo_04.Restricciones()) , 0 , 5) ;
        assertEquals(1.4 , x.obten(0 , 0) , 1e-6) ;
        assertEquals(1.7 , x.obten(1 , 0) , 1e-6) ;
    }

    @Test
    public void igualdad() 
    {
        // The expected point satisfies the first row as 1·x + 1·y = 3, since 0.75 + 2.25 = 3.
        double [][] A = {{1 , 1 , 3} , {1 , 0 , 0} , {0 , 1 , 0}} ;
        Matriz x = new ejemplo_04().activeSetSolution(new Matriz(new double [] {1 , 2}) , new Matriz(A) , 1 , 2) ;
        assertEquals(0.75 , x.obten(0 , 0) , 1e-6) ;
        assertEquals(2.25 , x.obten(1 , 0) , 1e-6) ;
    }
}
