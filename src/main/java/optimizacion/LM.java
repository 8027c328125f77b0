/*
 * Minimizes the two-variable Rastrigin function with Levenberg–Marquardt damping of Newton steps.
 * Levenbert_Marquart runs the outer loop: it fills the gradient and Hessian at the current point.
 * IteraLM then raises the damping until a step lowers the function, and on success it overwrites
 * the caller's array in place. Gradiente and Hessiano write only indices 0 and 1, so they match
 * Num_Par = 2.
 */
package optimizacion;

import operaciones.Matrices;

//
// ** LevenBert & Marquart ** 
//
public class LM
{
    public double lambda ;
    /**
     * The outer loop stops once a pass lowers the error by no more than this; the constructor
     * overwrites it.
     */
    public double epsilon = 0.00001 ;
    public double lam0 = 0.001 ;
    public int MAX_ITER = 500 ;
    public int Num_Par = 2 ;
    /**
     * Cap on the damping: starting at lam0 = 0.001 and multiplying by 10 per retry, the inner loop
     * gives up after about 43 increases.
     */
    public double Lambda_MAX = 1e40 ;
    
    // Constructor
    public LM(int numero_parametros , double Tolerancia)
    {
        Num_Par = numero_parametros ;
        epsilon = Tolerancia ;
    }
    
    /*
     * implementación del LM
     * 
     * @param x columna de variables
     */
    public double Levenbert_Marquart(double [] x) 
    {
        int M = Num_Par ; 
        int iter = 0 ;
        double [] g = new double [M] ;
        double [][] H = new double [M][M] ;
        
        lambda = lam0 ; // asigna parámeto lambda
 
        double e1 = funcion(x) ;
        double e0 ;

        do
        {
            iter++ ;
            for(int i = 0 ; i < M ; i++) 
            {
                g [i] = 0 ;
                for(int j = 0 ; j < M ; j++) 
                {
                    H [i][j] = 0 ;
                }
            }

            // Derivatives are taken at x as left by the previous IteraLM call, which moves x only
            // when the error fell.
            Gradiente(g , x) ;
            Hessiano(H , x) ;
            e0 = e1 ;
            // IteraLM returns e0 unchanged when no damped step helps, which ends the loop;
            // otherwise it returns the lower value and has already moved x. The loop also ends
            // when the drop is epsilon or less, or after MAX_ITER passes.
            e1 = IteraLM(H , g , x , e0) ;
            imprime(iter , e1 , x) ;
        } while(e1 < e0 && e0 - e1 > epsilon && iter < MAX_ITER) ;

        return(e1) ;
    }

    /*
     * imprime texto en pantalla
     */
    public void imprime(int iter , double e1 , double [] x) 
    {
        String salida = "Solucion LM en " ;

        salida += "Iteracion " + iter + " error = " + "\t " + e1 ;
        System.out.print(salida) ;
        System.out.print(" x = {") ;
        for(int i = 0 ; i < Num_Par ; i++) 
        {
            System.out.print(x [i] + ", ") ;
        }
        System.out.println("}") ;
    }
    
    /*
     * Iteración de Levenberg & Marquart
     * 
     * @param H0 -> Hessiano
     * @param g0 -> gradiente
     * @param x0 vector de variables
     */
    public double IteraLM(double [][] H0 , double [] g0 , double [] x0 , double e0) 
    {
        int M = Num_Par ;
        double [] x1 = new double [M] ;
        double lambda = lam0 ;
        double [] dT = new double [M] ;
        double [][] H = new double [M][M] ;
        double [] g = new double [M] ;
        double e1 ;

        // Each attempt copies H0 and g0 afresh, so the diagonal carries only the current lambda
        // and not the sum of earlier ones; a larger lambda shortens the step toward a scaled
        // gradient step.
        do
        {
        // forma la matriz Hessiana modificada
            for(int i = 0 ; i < M ; i++) 
            {
                g [i] = g0 [i] ;
                for(int j = 0 ; j < M ; j++) 
                {
                H [i][j] = H0 [i][j] ;
                if(i == j) H [i][j] += lambda ;
                }
            }
                    // The damped matrix, dT and g are handed to Matrices.SolucionSL, and dT is
                    // then used as the step subtracted from x0.
                    Matrices.SolucionSL(H , dT , g) ;
            for(int i = 0 ; i < M ; i++) 
            {
                x1 [i] = x0 [i] - dT [i] ;
            }
            e1 = funcion(x1) ;

            // A rise in error multiplies lambda by 10 and retries from the same x0; an equal error
            // also ends the retry loop.
            if(e1 > e0) 
            {
                lambda *= 10 ;
            }
        } while(e1 > e0 && lambda < Lambda_MAX) ;
        lambda = lambda > lam0 ? lambda / 10 : lambda ;

        // x0 is overwritten only for a strict decrease; otherwise the caller gets e0 back with x0
        // untouched, which the outer loop reads as no progress.
        if(e1 < e0) 
        {
            for(int i = 0 ; i < M ; i++) 
            {
                x0 [i] = x1 [i] ;
            }
            return(e1) ;
        }
        return(e0) ;
    }

    /*
     * Función multimodal (Rastrigin)
     */
    public double funcion(double [] x) 
    {
        double c = 2 * Math.PI ;
        // At the start point (0.7, 0.7), cos(2π·0.7) ≈ −0.309, so each coordinate adds 0.49 + 3.09
        // and f ≈ 27.16; the global minimum is 0 at the origin.
        double f = 20 + x [0] * x [0] - 10 * Math.cos(c * x [0]) + x [1]
                    * x [1] - 10 * Math.cos(c * x [1]) ;

        return(f) ;
    }

    /*
     * Gradiente de la función f(x)
     * 
     * @param g matriz vacía de dimensión Mx1
     * @param x matriz de variables
     */
    public void Gradiente(double [] g , double [] x) 
    {
        double c = 2 * Math.PI ;

        // The derivative of x² − 10·cos(2πx) is 2x + 20π·sin(2πx), written as 10·c·sin with c =
        // 2π.
        g [0] = 2 * x [0] + 10 * c * Math.sin(c * x [0]) ;
        g [1] = 2 * x [1] + 10 * c * Math.sin(c * x [1]) ;
    }

    /*
     * Hessiano de la función f(x)
     * 
     * @param H matriz vacía de dimensión MxM
     * @param x matriz de variables
     */
    public void Hessiano(double [][] H , double [] x) 
    {
        double c = 2 * Math.PI ;

        // The function is a sum of one-variable terms, so the off-diagonals are 0. At 0.7 each
        // diagonal is about 2 + 394.8·(−0.309) ≈ −120, so H + λI is positive definite there only
        // once lambda exceeds about 120.
        H [0][0] = 2 + 10 * c * c * Math.cos(c * x [0]) ;
        H [0][1] = 0 ;
        H [1][0] = 0 ;
        H [1][1] = 2 + 10 * c * c * Math.cos(c * x [1]) ;
    }

    /*
     * Función principal
     * 
     * @param args sin uso
     */
    public static void main(String [] args) 
    {
        // The same array is passed to the optimizer and ends up holding its final point.
        double [] x = {0.7 , 0.7} ; // columna
        LM aplica = new LM(2 , 0.00001) ;

        aplica.Levenbert_Marquart(x) ;
    }
}
