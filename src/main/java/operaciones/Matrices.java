package operaciones;

/**
 * OPERACIONES SOBRE ARREGLOS
 */
public class Matrices 
{
//
// Solución de a·x = b por eliminación gaussiana con intercambio de renglones; a y b quedan
// modificados y la solución se escribe en x
//
    public static void SolucionSL(double [][] a , double [] x , double [] b) 
    {
        // n is taken from x, so a must be at least n by n and b must have at least n entries.
        int n = x.length ;
        // Eliminación
        int k ;
        for(k = 0 ; k <= n - 2 ; k++) 
        {
            // El pivote es el renglón con el mayor valor absoluto en la columna k, así un cero
            // en la diagonal no detiene la eliminación.
            int p = k ;
            for(int i = k + 1 ; i <= n - 1 ; i++) 
            {
                if(Math.abs(a [i][k]) > Math.abs(a [p][k])) p = i ;
            }
            // Swapping row references moves whole rows at no cost, and b is swapped too so each
            // equation keeps its own right-hand side. When p equals k the swap does nothing.
            double [] renglon = a [k] ;
            a [k] = a [p] ;
            a [p] = renglon ;
            double aux = b [k] ;
            b [k] = b [p] ;
            b [p] = aux ;
            for(int i = k + 1 ; i <= n - 1 ; i++) 
            {
                // b is updated first because it still needs the original a[i][k], which the inner
                // loop turns to zero.
                b [i] -= a [i][k] * b [k] / a [k][k] ;
                // j runs downward so a[i][k] (j = k) is overwritten last; going upward would zero
                // the multiplier before the other columns use it.
                for(int j = n - 1 ; j >= k ; j--) 
                {
                    a [i][j] -= a [i][k] * a [k][j] / a [k][k] ;
                }
            }
        }

        // Sustitución regresiva
        for(k = n - 1 ; k >= 0 ; k--) 
        {
            double suma = 0 ;
            for(int j = k + 1 ; j < n ; j++) 
            {
                suma += a [k][j] * x [j] ;
            }
            // A singular system leaves a zero here, giving Infinity or NaN with no exception.
            x [k] = (b [k] - suma) / a [k][k] ;
        }
    }
}
