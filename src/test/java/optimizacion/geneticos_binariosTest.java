/*
 * Tests the binary genetic code in four ways: encoding and decoding of a gene on a range, the cost
 * of a fixed Hugo chromosome, that Itera brings chromosome 0 to the target, and that Aparea
 * switches parent at most once along each child's bits.
 */
package optimizacion;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.Test;

public class geneticos_binariosTest 
{
    @Test
    public void codificacion() 
    {
        geneticos_binarios aplica = new geneticos_binarios(8 , 1 , 1 , 3 , new double [][] {{0 , 1}}) ;
        // With three bits on [0, 1], 0.625 = 5/8 and 5 is 101 in binary, so the first bit weighs
        // 1/2; decoding 1/2 + 1/8 gives 0.625 exactly.
        int [] gene = aplica.codificar(0.625 , 0) ;
        assertArrayEquals(new int [] {1 , 0 , 1} , gene) ;
        assertEquals(0.625 , aplica.decodificar(gene , 0) , 0) ;
    }

    // el cromosoma de Hugo.main
    @Test
    public void perdidas_de_Hugo() 
    {
        Hugo aplica = new Hugo(10000 , 2 , 1000 , 3 , new double [][] {{0 , 1} , {0.5 , 1.5}}) ;
        int [][] x = {{1 , 1 , 1} , {1 , 1 , 0}} ;
        // 111 is 7/8 of [0, 1], giving 0.875; 110 is 6/8 of [0.5, 1.5], giving 0.5 + 0.75 = 1.25.
        assertEquals(0.875 , aplica.decodificar(x [0] , 0) , 0) ;
        assertEquals(1.25 , aplica.decodificar(x [1] , 1) , 0) ;
        // funcion takes the whole int[][] chromosome, one gene row per parameter, and must be
        // repeatable to 1e-6.
        assertEquals(8.685921 , aplica.funcion(x) , 1e-6) ;
    }

    @Test
    public void itera() 
    {
        ejemplo13 aplica = new ejemplo13(100 , 2 , 100 , 20 , new double [][] {{-2 , 2} , {-2 , 2}}) ;
        aplica.r = new Random(1) ;
        aplica.Itera() ;
        // Costos[0] must equal 20 exactly, while the genes of chromosome 0 decode to within 0.01
        // of (0, 0).
        assertEquals(20 , aplica.Costos [0] , 1e-6) ;
        assertEquals(0 , aplica.decodificar(aplica.Cromosomas [0][0] , 0) , 0.01) ;
        assertEquals(0 , aplica.decodificar(aplica.Cromosomas [0][1] , 1) , 0.01) ;
    }

    // un solo parámetro: (x - 0.3)^2 en [0, 1]
    @Test
    public void itera_con_un_parametro() 
    {
        // The anonymous subclass replaces funcion with a single decoded parameter; with 20 bits on
        // [0, 1] a step is 1/2^20, far finer than the 0.01 tolerance.
        geneticos_binarios aplica = new geneticos_binarios(100 , 1 , 100 , 20 , new double [][] {{0 , 1}}) 
        {
            @Override
            public double funcion(int [][] cromosoma) 
            {
                double x = decodificar(cromosoma [0] , 0) ;
                return((x - 0.3) * (x - 0.3)) ;
            }
        } ;
        aplica.r = new Random(1) ;
        aplica.Itera() ;
        assertEquals(0.3 , aplica.decodificar(aplica.Cromosomas [0][0] , 0) , 0.01) ;
    }

    // padres de ceros y de unos: cada hijo cambia de padre una sola vez
    @Test
    public void cruce_en_un_punto() 
    {
        geneticos_binarios aplica = new geneticos_binarios(16 , 2 , 1 , 4 , new double [][] {{0 , 1} , {0 , 1}}) ;
        aplica.r = new Random(1) ;
        // Rows 4 to 7, read below, are the children that Aparea produces from these two forced
        // pairings of parents 0 and 1.
        aplica.Cromosomas [1] = new int [][] {{1 , 1 , 1 , 1} , {1 , 1 , 1 , 1}} ;
        aplica.Parejas = new int [][] {{0 , 1} , {0 , 1}} ;
        aplica.Aparea() ;
        for(int i = 4 ; i < 8 ; i++) 
        {
            int cambios = 0 ;
            // A child's 8 bits are walked as one string across both genes, with bit b at gene b /
            // 4 and position b % 4. For example, b = 4 compares gene 1 bit 0 with gene 0 bit 3,
            // and each mismatch counts as one parent switch.
            for(int b = 1 ; b < 8 ; b++)
                if(aplica.Cromosomas [i][b / 4][b % 4] != aplica.Cromosomas [i][(b - 1) / 4][(b - 1) % 4]) cambios++ ;
            assertTrue(cambios <= 1) ;
        }
    }
}
