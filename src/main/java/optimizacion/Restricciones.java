/*
 * Minimizes an objective under linear inequality constraints with two interior-point routines.
 * Both read the constraint table from Restricciones(), one row per constraint with n coefficients
 * and the right-hand side last. Both store the sizes in the fields n and m, which the llena
 * overloads later read. Barrera takes Newton steps on a logarithmic barrier whose weight mu
 * shrinks as the gradient vanishes. interior takes damped Newton steps on the primal-dual KKT
 * system, with slacks y and multipliers l.
 */
package optimizacion;

import operaciones.Matriz;

//
// ** Problema con restricciones **
//
public class Restricciones {

    int n  ; // numero de variables
    int m ; // numero de restricciones
    /**
     * Shared tolerance: the gradient norm that triggers a mu cut, the mu floor that ends Barrera,
     * and the step size that ends interior.
     */
    double T = 0.000001 ;
    // fija el umbral del punto cero
    final double UMBRALZERO = 1e-10 ;

    public Matriz Barrera(Matriz x , double mu) {

        /*  Método de punto interior usando KT, f. barrera
         */
        // arma matriz de restricciones
        double [][] Aux = Restricciones() ;
        // The column count minus one is the variable count, since the last column is the
        // right-hand side.
        n = Aux [0].length - 1 ;
        m = Aux.length  ;
        Matriz A = new Matriz(m , n) ;
        Matriz b = new Matriz(m , 1) ;
        Matriz C1 = new Matriz(m , 1) ;
        Matriz C2 = new Matriz(m , m) ;

        for(int i = 0 ; i < m ; i++) {
            b.inserta(i , 0 , Aux [i][n]) ;
            for(int j = 0 ; j < n ; j++){
                A.inserta(i , j , Aux [i][j]) ;
            }
        }
        // bucle
        A.T() ;

        for(int iter = 1 ; iter < 1000 ; iter++) {

            // genera matriz raqueta
            Matriz C = A.por(x).menos(b) ;
            for(int i = 0 ; i < m ; i++) {
                // A zero slack makes val infinite, so x has to stay strictly inside the
                // constraints.
                double val = 1 / C.obten(i , 0) ;
                C1.inserta(i , 0 ,val) ;
                C2.inserta(i , i , -val * val) ;
            }
            Matriz g = Gradiente(x).menos(A.T().por(C1).por(mu)) ;
            Matriz H = Hessiano(x).menos(A.T().por(C2).por(A).por(mu)) ;
            // The result of g.entre(H) is taken as the Newton step and subtracted from x.
            Matriz dx = g.entre(H) ;
            x = x.menos(dx) ;
            System.out.print("iteracion " + iter + " mu = " + mu + " X = " ) ;
            x.T().imprime() ;
            // mu is divided by 1.5 only once the gradient norm is below T; starting from mu = 1,
            // 35 such cuts bring it below 1e-6, and the loop also stops after 999 iterations.
            if(Magnitud(g) < T) mu /= 1.5 ;
            if(mu < T) break ;
        }
        return(x) ;
    }

    /*
            Punto interior
     */
    public void interior(Matriz X , double [] lo , double sigma , double alpha) {

        // arma matriz de restricciones
        double [][] Aux = Restricciones() ;
        // The Hessian is evaluated once at the start point and reused in every iteration; n is
        // taken from its row count.
        Matriz H = Hessiano(X) ;
        n = H.nren ;
        m = Aux.length  ;
        Matriz A = new Matriz(m , n) ;
        Matriz b = new Matriz(m , 1) ;
        for(int i = 0 ; i < m ; i++) {
            b.inserta(i , 0 , Aux [i][n]) ;
            for(int j = 0 ; j < n ; j++){
                A.inserta(i , j , Aux [i][j]) ;
            }
        }
        // Slacks start at Ax − b, so the primal residual rb is zero on the first pass.
        Matriz y = A.por(X).menos(b) ;
        Matriz l = new Matriz(lo) ;
        // Proceso iterativo
        for(int k = 1 ; k < 1000 ; k++) {
            Matriz g = Gradiente(X) ;
            Matriz rd = g.menos(A.T().por(l)) ;
            Matriz rb = A.por(X).menos(y).menos(b) ;
            // Duality measure, the average of y_i·l_i; sigma scales it to set the centering
            // target.
            double mu = y.T().por(l).obten(0 , 0) / m ;
            Matriz M = llena(Aux , H , g , y , l) ;
            Matriz F = llena(rd , rb , l , y , sigma , mu) ;
            // Delta is read as [dx (n); dl (m); dy (m)], matching the column order of M, and each
            // part is added with the fixed fraction alpha; X is changed in place, so the caller's
            // matrix holds the result.
            Matriz Delta = F.entre(M) ;
            // actualiza Xk
            for(int i = 0 ; i < n ; i++) {
                X.inserta(i , 0 , X.obten(i , 0) + alpha * Delta.obten(i , 0)) ;
            }
            // actualiza l, y
            for(int i = 0 ; i < m ; i++) {
                l.inserta(i , 0 , l.obten(i , 0) + alpha * Delta.obten(i + n , 0)) ;
                y.inserta(i , 0 , y.obten(i , 0) + alpha * Delta.obten(i + n + m , 0)) ;
            }
            System.out.println("Iteracion " + k) ;
            System.out.println("X =") ;
            X.T().imprime() ;
            System.out.println("Lambda =") ;
            l.T().imprime() ;
            System.out.println("y =") ;
            y.T().imprime() ;
            // Ends when the largest component of the full step is below T, or after 999
            // iterations.
            if(Mayor(Delta) < T) break ; // Fin Bucle            
        }
    }

    /*
    * Llena la raqueta del sistema
     */
    private Matriz llena(Matriz rd , Matriz rb , Matriz l , Matriz y , double sigma , double mu) 
    {
        /*
        F = [-rd]
        [-rb]
        [-L*y]+sigma*mu
         */
        Matriz F = new Matriz(n + 2 * m , 1) ;
        // Blocks fill the row ranges that match M: 0..n−1, n..n+m−1 and n+m..n+2m−1.
        for(int i = 0 ; i < n ; i++ ) { // inserta rd
            F.inserta(i , 0 , -rd.obten(i , 0)) ;
        }
        for(int i = 0 ; i < m ; i++) { // -rb y -L*y + sigma*mu
            F.inserta(i + n , 0 , -rb.obten(i , 0)) ;
            F.inserta(i + n + m , 0 , -l.obten(i , 0) * y.obten(i , 0) + sigma * mu) ;
        }
        return F ;
    }

    /*
    * Llena la matriz de raqueta
     */
    private Matriz llena(double [][] A , Matriz H , Matriz g , Matriz y , Matriz l) 
    {
        // Rows 0..n−1 hold [H, −Aᵀ, 0], rows n..n+m−1 hold [A, 0, −I] and the last m rows hold [0,
        // Y, L], in the variable order x, l, y. Only the first n columns of A are read. It relies
        // on the fields n and m, so it can run only after interior sets them.
        Matriz M = new Matriz(n + 2 * m , n + 2 * m) ;
        // H(x,l)
        for(int i = 0 ; i < n ; i++ ) {
            for(int j = 0 ; j < n ; j++) {
                M.inserta(i , j , H.obten(i , j)) ;
            }
        }
        // A y AT
        for(int i = 0 ; i < m ; i++) {
            for(int j = 0 ; j < n ; j++) {
                M.inserta(i + n , j  , A [i][j]) ; // A
                M.inserta(j , i + n , -A [i][j]) ; // AT
            }
        }
        // Y y L - I
        for(int i = 0 ; i < m ; i++) {
            M.inserta(n + m + i , n + i , y.obten(i , 0)) ; // Y
            M.inserta(n + m + i , n + m + i , l.obten(i , 0)) ; // L
            M.inserta(n + i , n + m + i , -1) ; // -I
        }
        return M ;
    }

    /**
     * Every row is printed with the width of row 0; an empty table prints only the title.
     */
    private static void imprime(String texto , double [][] fuente) {
        System.out.println(texto) ;
        for(int i = 0 ; i < fuente.length ; i++) {
            for(int j = 0 ; j < fuente [0].length ; j++) {
                System.out.print(fuente [i][j]) ;
                if(j < fuente [0].length - 1) System.out.print(", ") ;
            }
            System.out.println("") ;
        }
    }

    private double Mayor(Matriz x) {
        // Largest absolute entry of a column, or 0 if it has no rows.
        double max = 0 ;
        for(int i = 0 ; i < x.nren ; i++) {
            if(max < Math.abs(x.obten(i , 0))) max = Math.abs(x.obten(i , 0)) ;
        }
        return max ;
    }

    private double Magnitud(Matriz x) {
        // Euclidean norm of a column vector, from xᵀx.
        return Math.sqrt(x.T().por(x).obten(0 , 0)) ;
    }

    private void error(String texto_error) 
    {
        // Prints to standard error and exits with status 1.
        System.err.println("\n\nError en Clase Restricciones.java: " + texto_error + ".") ;
        System.exit(1) ;
    }

    //
    // funciones a implementar
    //
    public double funcion(Matriz x) {
        return 0 ;
    }

    public Matriz Gradiente(Matriz X) {
        return null ;
    }

    public Matriz Hessiano(Matriz X) {
        return null ;
    }

    public double [][] Restricciones(){
        // Expected as m rows of n coefficients plus a right-hand side; both solvers take m from
        // its length.
        return null ;
    }
}
