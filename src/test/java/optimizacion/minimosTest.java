/*
 * Checks the minimizers of ejemplo_01 (Newton, BFGS, Broyden, gradient descent, Wolfe line search
 * and three conjugate-gradient forms), each of which must reach (2, -1) from (1, 1). Forsite of
 * ejemplo07 must reach the origin, and GC_lineal is run on cuartica, a minimos subclass with a
 * hand-written gradient and Hessian. The cuenta subclass overrides alpha_RD to count how many
 * searches Minimiza_Wolfe_RD makes.
 */
package optimizacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import operaciones.Matriz;

public class minimosTest 
{
    /**
     * Each call builds a fresh start vector, so no method can see changes another made to its
     * input.
     */
    private static Matriz x0() 
    {
        return(new Matriz(new double [] {1 , 1})) ;
    }

    /**
     * Shared by all ejemplo_01 runs so they are held to the same point and tolerance.
     */
    private static void enMinimo(Matriz x) 
    {
        assertEquals(2 , x.obten(0 , 0) , 0.01) ;
        assertEquals(-1 , x.obten(1 , 0) , 0.01) ;
    }

    @Test
    public void con_derivadas() 
    {
        ejemplo_01 aplica = new ejemplo_01() ;
        enMinimo(aplica.Newton(x0())) ;
        enMinimo(aplica.BFGS(x0())) ;
        enMinimo(aplica.Broyden(x0())) ;
        enMinimo(aplica.Maximo_Descenso_Gradiente(x0())) ;
        // Rastrigin desde (2, 2): Newton se queda en el mínimo local cercano
        Matriz x = new prueba().Newton(new Matriz(new double [] {2 , 2})) ;
        assertEquals(1.99 , x.obten(0 , 0) , 0.01) ;
        assertEquals(1.99 , x.obten(1 , 0) , 0.01) ;
    }

    // ejemplo_01 que cuenta las búsquedas de sección dorada
    static class cuenta extends ejemplo_01 
    {
        int busquedas ;

        @Override
        public double alpha_RD(Matriz x , Matriz p , double alow , double aupper) 
        {
            // The counter is bumped before delegating, so the inherited search still runs
            // unchanged.
            busquedas++ ;
            return(super.alpha_RD(x , p , alow , aupper)) ;
        }
    }

    @Test
    public void busquedas_lineales_y_gradiente_conjugado() 
    {
        Matriz x = new ejemplo07().Forsite(new Matriz(new double [] {2 , 2})) ;
        // el paso de aceleración cae en el mínimo de la cuadrática
        assertEquals(0 , x.obten(0 , 0) , 1e-6) ;
        assertEquals(0 , x.obten(1 , 0) , 1e-6) ;
        cuenta aplica = new cuenta() ;
        enMinimo(aplica.Minimiza_Wolfe_RD(x0())) ;
        // At most five calls to alpha_RD are allowed for this run; busquedas is never reset, so
        // the GC runs below add to it after this check.
        assertTrue(aplica.busquedas <= 5) ;
        enMinimo(aplica.GC_FR(x0())) ;
        enMinimo(aplica.GC_PR(x0())) ;
        enMinimo(aplica.GC_lineal(x0())) ;
    }

    // f = (x - 2)^4 + (x - 2y)^2: el gradiente conjugado deja el residuo en cero tras dos pasos
    static class cuartica extends minimos 
    {
        @Override
        public double funcion(Matriz r) 
        {
            double x = r.obten(0 , 0) ;
            double y = r.obten(1 , 0) ;
            // The quartic term makes f non-quadratic; its minimum is 0 at x = 2 with x - 2y = 0,
            // that is at y = 1.
            return(Math.pow(x - 2 , 4) + (x - 2 * y) * (x - 2 * y)) ;
        }

        @Override
        public Matriz Gradiente(Matriz r) 
        {
            double x = r.obten(0 , 0) ;
            double y = r.obten(1 , 0) ;
            // At the start (0, 3) this gives 4·(-8) + 2·(-6) = -44 and -4·(-6) = 24.
            return(new Matriz(new double [] {4 * Math.pow(x - 2 , 3) + 2 * (x - 2 * y) , -4 * (x - 2 * y)})) ;
        }

        @Override
        public Matriz Hessiano(Matriz r) 
        {
            double x = r.obten(0 , 0) ;
            // Only x is read because the y terms are quadratic; at (0, 3) the matrix is {{50, -4},
            // {-4, 8}}.
            return(new Matriz(new double [][] {{12 * (x - 2) * (x - 2) + 2 , -4} , {-4 , 8}})) ;
        }
    }

    @Test
    public void gradiente_conjugado_sin_pasada_extra() 
    {
        cuartica aplica = new cuartica() ;
        // From (0, 3), where f = 16 + 36 = 52, GC_lineal must bring f below 1e-4.
        Matriz x = aplica.GC_lineal(new Matriz(new double [] {0 , 3})) ;
        assertTrue(aplica.funcion(x) < 1e-4) ;
    }
}
