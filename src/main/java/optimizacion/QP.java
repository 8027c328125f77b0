/*
 * Solves a quadratic program with an active-set method on the KKT system. Constraints holds m
 * rows, equalities first, each with n coefficients followed by the right-hand side in column n. A
 * boolean working set of length n+m picks which rows and columns of the KKT matrix take part: the
 * n variable entries and every equality are always on, and inequality i is entry n+i. A zero step
 * either returns the point or drops the most negative multiplier. A nonzero step is cut at the
 * first blocking inequality, which then joins the set.
 */
package optimizacion;

import operaciones.Matriz;

/**
 * PROGRAMACIÓN CUADRÁTICA
 */
public class QP 
{
// fija el umbral del punto cero
    final double UMBRALZERO = 1e-10 ;

    /**
     * Returns the point where the step is zero and no active inequality has a negative multiplier;
     * the loop has no iteration cap, and a row count other than nEq + nIneq ends the program
     * through error.
     */
    public Matriz activeSetSolution(Matriz x0 , Matriz Constraints , int nEq , int nIneq) 
    {
        double alfak = 0 ;
        int k = -1 ;
        Matriz xk = Matriz.igual_a(x0) ;
        int m = Constraints.nren ; // numero de restricciones
        int n = xk.nren ; // numero de variables
        if(m != (nEq + nIneq)) error("El # de restricciones DIFIERE de (Igualdades + Desigualdades)") ;
        // Inequalities already tight at x0 start in the working set.
        boolean [] Wk = calcActiveSet(xk , Constraints , nEq , nIneq) ;

        // Built once from the Hessian at x0 and reused every iteration, so the objective's second
        // derivatives are treated as constant.
        Matriz Q = armaSistema(xk , Constraints , n , m) ;
        Matriz Qb = new Matriz(n + m , 1) ;

        while(true) 
        {
            // asigna gk residual de la función objetivo
            System.out.println("\n******************** Iteracion: " + (++k)) ;
            Matriz gk = Gradiente(xk) ;
            // Only the first n entries of the right-hand side are written; the constraint entries
            // are never set inside the loop.
            for(int i = 0 ; i < gk.nren ; i++) 
            {
                Qb.inserta(i , 0 , gk.obten(i , 0)) ;
            }
            // asigna Wk en el residual de las restricciones                   
            Matriz pk = SolucionSL(Matriz.igual_a(Q) , Matriz.igual_a(Qb) , Wk) ;
            // invierte signo
            for(int i = 0 ; i < n ; i++) 
            {
                pk.inserta(i , 0 , pk.obten(i , 0) * -1) ;
            }
            System.out.println("\npk: ") ;
            pk.imprime() ;
            System.out.println("\nxk: ") ;
            xk.imprime() ;
            if(isZeros(pk , n)) 
            {
                // The search starts at n + nEq, so equality multipliers are never considered and
                // equalities stay in the working set.
                int lambdaNegativa = findNegative(pk , n + nEq , Wk) ;
                if(lambdaNegativa < 0) return(xk) ;
                System.out.println("\nSiguiente iteracion saco lambda[ " + (lambdaNegativa - n) + " ] de Wk.") ;
                Wk [lambdaNegativa] = false ;
                // x is not moved; the next pass re-solves with the smaller working set.
                continue ;
            } 
            else 
            {
                double [] resultados = calcAlfa(xk , pk , Constraints , Wk) ;
                alfak = resultados [0] ;
                // pk.nren is cut to n so only the variable part of the step is scaled and added to
                // xk; the full count is restored so later indexing still sees the multipliers.
                int pkFilas = pk.nren ;
                pk.nren = n ;
                xk = xk.mas(pk.por(alfak)) ;
                System.out.println("\nXk+1: ") ;
                xk.imprime() ;
                System.out.println("\nAlfa: " + alfak) ;
                pk.nren = pkFilas ;
                // An alpha below 1 means an inequality blocked the full step; resultados[1] is its
                // working-set index n+i, and that entry is switched on.
                if(alfak < 1) 
                {
                    System.out.println("\nSiguiente iteracion activo lambda[ " + ((int) resultados [1] - n) + " ] en Wk.") ;
                    Wk [((int) resultados [1])] = true ;
                }
            }
        }
    }

    /**
     * The first loop turns on the n variable entries and the nEq equalities; the second compares
     * Σ_j A_ij·x_j for each inequality i with its right-hand side and turns on entry n+i when they
     * differ by at most UMBRALZERO.
     */
    private boolean [] calcActiveSet(Matriz x , Matriz Constraints , int nEq , int nIneq) 
    {
        int m = Constraints.nren ; // numero de restricciones
        int n = x.nren ; // numero de variables
        int dimTotal = n + m ;
        boolean [] W = new boolean [dimTotal] ;
        for(int i = 0 ; i < n + nEq ; i++) 
        {
            W [i] = true ;
        }
        for(int i = nEq ; i < m ; i++) 
        {
            double suma = 0 ;
            for(int j = 0 ; j < n ; j++) 
            {
                suma += Constraints.obten(i , j) * x.obten(j , 0) ;
            }
            if(Math.abs(suma - Constraints.obten(i , n)) <= UMBRALZERO) 
            {
                W [i + n] = true ;
            }
        }
        return(W) ;
    }

    /**
     * Assembles the symmetric KKT matrix [G Aᵀ; A 0] of size n+m, reading only the first n columns
     * of A so the right-hand-side column is left out; the lower-right m×m block is not written.
     */
    private Matriz armaSistema(Matriz x , Matriz A , int n , int m) 
    {
        Matriz G = Hessiano(x) ;
        // Q = [ H(f) A ]
        //     [ A   0 ]
        int dimTotal = n + m ;
        Matriz Q = new Matriz(dimTotal , dimTotal) ;
        // arma H(f)
        for(int i = 0 ; i < n ; i++) 
        {
            for(int j = 0 ; j < n ; j++) 
            {
                Q.inserta(i , j , G.obten(i , j)) ;
            }
        }
        // arma A
        for(int i = n ; i < dimTotal ; i++) 
        {
            for(int j = 0 ; j < n ; j++) 
            {
                Q.inserta(i , j , A.obten(i - n , j)) ;
            }
        }
        // arma A^T
        for(int i = 0 ; i < n ; i++) 
        {
            for(int j = n ; j < dimTotal ; j++) 
            {
                Q.inserta(i , j , A.obten(j - n , i)) ;
            }
        }
        return(Q) ;
    }

    /**
     * Finds the largest step fraction, at most 1, that crosses no inactive inequality, returning
     * {alpha, n+i} for the blocking constraint i or {1, −1} when none blocks.
     */
    private double [] calcAlfa(Matriz xk , Matriz pk , Matriz Constraints , boolean [] W) 
    {
        int m = Constraints.nren ; // numero de restricciones
        int n = xk.nren ; // numero de variables
        // ncol is lowered by one for the products so the right-hand-side column is excluded, and
        // pk is cut to n rows to match; both counts are restored right after.
        Constraints.ncol-- ;
        int pkFilas = pk.nren ;
        pk.nren = n ;
        Matriz Ap = Constraints.por(pk) ;
        Matriz Ax = Constraints.por(xk) ;
        Constraints.ncol++ ;
        pk.nren = pkFilas ;
        double [] alfas = new double [m] ;
        for(int i = 0 ; i < m ; i++) 
        {
            alfas [i] = 1 ;
        }
        for(int i = 0 ; i < m ; i++) 
        {
            // Only inactive constraints that fall along the step (A_i·p < 0) can block. For
            // example, b_i = 0, A_i·x = 2 and A_i·p = −4 give alpha = (0 − 2)/(−4) = 0.5, where
            // A_i·(x + αp) reaches b_i.
            if(W [n + i] || !(Ap.obten(i , 0) < 0)) continue ;
            alfas [i] = (Constraints.obten(i , n) - Ax.obten(i , 0)) / Ap.obten(i , 0) ;
        }
        int idxMinimo = 0 ;
        double minimo = alfas [0] ;
        // Ties keep the lowest index, since only a strictly smaller value replaces the minimum.
        for(int i = 0 ; i < m ; i++) 
        {
            if(alfas [i] < minimo) 
            {
                minimo = alfas [i] ;
                idxMinimo = i ;
            }
        }
        double [] resultados = new double [2] ;
        resultados [0] = (minimo < 1) ? minimo : 1 ;
        resultados [1] = (minimo < 1) ? idxMinimo + n : -1 ;
        return(resultados) ;
    }

    private boolean isZeros(Matriz m , int n) 
    {
        for(int i = 0 ; i < n ; i++) 
        {
            if(Math.abs(m.obten(i , 0)) > UMBRALZERO) return(false) ;
        }
        return(true) ;
    }

    /**
     * Returns the working-set index of the most negative multiplier among active entries from
     * inicio onward, or −1 when none is below zero.
     */
    private int findNegative(Matriz pk , int inicio , boolean [] W) 
    {
        double lambdaMinima = 0 ;
        int idxLambda = -1 ;
        for(int i = inicio ; i < pk.nren ; i++) 
        {
            double lambda = pk.obten(i , 0) ;
            if(W [i] && lambda < lambdaMinima) 
            {
                lambdaMinima = lambda ;
                idxLambda = i ;
            }
        }
        return(idxLambda) ;
    }

//
// Sustitución progresiva
//
    Matriz SolucionSL(Matriz a , Matriz b , boolean [] W) 
    {
        // Gaussian elimination without row swaps. An index whose W flag is false is never a pivot
        // and its unknown is not written in back substitution. A zero pivot on an active index
        // yields infinite or NaN values.
        int n = a.nren ;
        Matriz x = new Matriz(n , 1) ;
        // Eliminación
        int k ;
        for(k = 0 ; k <= n - 2 ; k++) 
        {
            if(!W [k]) continue ;
            for(int i = k + 1 ; i <= n - 1 ; i++) 
            {
                // b is updated before the row of a because both read a[i][k]; the j loop runs
                // downward so a[i][k], still needed as the multiplier, is overwritten last.
                b.datos [i][0] -= a.datos [i][k] * b.datos [k][0] / a.datos [k][k] ;
                for(int j = n - 1 ; j >= k ; j--) 
                {
                    a.datos [i][j] -= a.datos [i][k] * a.datos [k][j] / a.datos [k][k] ;
                }
            }
        }

        // Sustitución regresiva
        for(k = n - 1 ; k >= 0 ; k--) 
        {
            if(!W [k]) continue ;
            // Escribe solución
            double suma = 0 ;
            for(int j = k + 1 ; j < n ; j++) 
            {
                suma += a.datos [k][j] * x.datos [j][0] ;
            }
            x.datos [k][0] = (b.datos [k][0] - suma) / a.datos [k][k] ;
        }
        return(x) ;
    }

//
// funciones a implementar
//
    public double funcion(Matriz x) 
    {
        return(0) ;
    }

    public Matriz Gradiente(Matriz x) 
    { // residual = H(f)x + b
        return(null) ;
    }

    public Matriz Hessiano(Matriz x) 
    {
        return(null) ;
    }

    /**
     * Prints to standard error and ends the JVM with status 1, so callers never resume after it.
     */
    private void error(String texto_error) 
    {
        System.err.println("\n\nError en Clase QP.java: " + texto_error + ".") ;
        System.exit(1) ;
    }
}
