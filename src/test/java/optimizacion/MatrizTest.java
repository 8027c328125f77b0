package optimizacion;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

import operaciones.Matriz;

public class MatrizTest 
{
    // las matrices de ejercicio
    @Test
    public void producto_y_suma() 
    {
        Matriz A = new Matriz(new double [][] {{1 , 3 , -1} , {4 , 6 , 10}}) ;
        Matriz C = new Matriz(new double [][] {{-1 , -5} , {6 , 7} , {11 , 9}}) ;
        // Row 1 of the product: 1·-1 + 3·6 + -1·11 = 6 and 1·-5 + 3·7 + -1·9 = 7.
        assertArrayEquals(new double [][] {{6 , 7} , {142 , 112}} , A.por(C).datos) ;
        assertArrayEquals(A.por(2).datos , A.mas(A).datos) ;
    }

    // Un cero en la diagonal obliga a intercambiar renglones; ni A ni el lado derecho cambian.
    @Test
    public void division_con_pivote_cero() 
    {
        Matriz A = new Matriz(new double [][] {{0 , 2} , {1 , 1}}) ;
        Matriz b = new Matriz(new double [] {4 , 3}) ;
        // After the swap the system is x1 + x2 = 3 and 2·x2 = 4, so x2 = 2 and x1 = 1.
        assertArrayEquals(new double [][] {{1} , {2}} , b.entre(A).datos) ;
        assertArrayEquals(new double [][] {{0 , 2} , {1 , 1}} , A.datos) ;
        assertArrayEquals(new double [][] {{4} , {3}} , b.datos) ;
    }
}
