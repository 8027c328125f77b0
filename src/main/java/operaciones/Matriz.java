package operaciones;

/**
 * MATRIZ DE nren RENGLONES POR ncol COLUMNAS
 * Las operaciones toman el tamaño de nren y ncol, no de la longitud de datos, y regresan una
 * matriz nueva.
 */
public class Matriz 
{
    /**
     * These fields are public and the operations trust them, so nren and ncol must agree with the
     * shape of datos.
     */
    public int nren ; // numero de renglones
    public int ncol ; // numero de columnas
    public double [][] datos ;

    public Matriz() 
    {
        // Creates an empty 0 by 0 matrix.
        this(0 , 0) ;
    }

    // matriz de ceros
    public Matriz(int nren , int ncol) 
    {
        this.nren = nren ;
        this.ncol = ncol ;
        datos = new double [nren][ncol] ;
    }

    // vector columna
    public Matriz(double [] x) 
    {
        this(x.length , 1) ;
        for(int i = 0 ; i < nren ; i++) 
        {
            datos [i][0] = x [i] ;
        }
    }

    // copia de los renglones
    public Matriz(double [][] a) 
    {
        // The size comes from row 0, so an array with no rows throws, and every row must have at
        // least a[0].length entries.
        this(a.length , a [0].length) ;
        for(int i = 0 ; i < nren ; i++) 
        {
            for(int j = 0 ; j < ncol ; j++) 
            {
                datos [i][j] = a [i][j] ;
            }
        }
    }

    /**
     * Fills a new datos, so later changes to B never reach A.
     */
    public static Matriz igual_a(Matriz A) 
    {
        Matriz B = new Matriz(A.nren , A.ncol) ;
        for(int i = 0 ; i < A.nren ; i++) 
        {
            for(int j = 0 ; j < A.ncol ; j++) 
            {
                B.datos [i][j] = A.datos [i][j] ;
            }
        }
        return(B) ;
    }

    public void inserta(int i , int j , double valor) 
    {
        datos [i][j] = valor ;
    }

    public double obten(int i , int j) 
    {
        return(datos [i][j]) ;
    }

    public Matriz mas(Matriz B) 
    {
        Matriz C = new Matriz(nren , ncol) ;
        for(int i = 0 ; i < nren ; i++) 
        {
            for(int j = 0 ; j < ncol ; j++) 
            {
                C.datos [i][j] = datos [i][j] + B.datos [i][j] ;
            }
        }
        return(C) ;
    }

    public Matriz menos(Matriz B) 
    {
        // Builds -B as a new matrix first, so B is not changed.
        return(mas(B.por(-1))) ;
    }

    public Matriz por(Matriz B) 
    {
        // The result is nren by B.ncol; the sum runs over this.ncol, so B needs at least ncol
        // rows.
        Matriz C = new Matriz(nren , B.ncol) ;
        for(int i = 0 ; i < nren ; i++) 
        {
            for(int j = 0 ; j < B.ncol ; j++) 
            {
                double suma = 0 ;
                for(int k = 0 ; k < ncol ; k++) 
                {
                    suma += datos [i][k] * B.datos [k][j] ;
                }
                C.datos [i][j] = suma ;
            }
        }
        return(C) ;
    }

    public Matriz por(double c) 
    {
        Matriz C = new Matriz(nren , ncol) ;
        for(int i = 0 ; i < nren ; i++) 
        {
            for(int j = 0 ; j < ncol ; j++) 
            {
                C.datos [i][j] = datos [i][j] * c ;
            }
        }
        return(C) ;
    }

    // transpuesta; esta matriz no cambia
    public Matriz T() 
    {
        Matriz C = new Matriz(ncol , nren) ;
        for(int i = 0 ; i < nren ; i++) 
        {
            for(int j = 0 ; j < ncol ; j++) 
            {
                C.datos [j][i] = datos [i][j] ;
            }
        }
        return(C) ;
    }

    // división entre A: regresa la X que resuelve A·X = esta matriz, sin cambiar A ni esta
    public Matriz entre(Matriz A) 
    {
        // Cada columna de X se resuelve como un renglón de su transpuesta.
        Matriz B = T() ;
        // Row j of X will hold column j of the solution; SolucionSL reads n from the row length,
        // A.ncol.
        Matriz X = new Matriz(ncol , A.ncol) ;
        for(int j = 0 ; j < ncol ; j++) 
        {
            // A new copy on every pass, because SolucionSL swaps and overwrites the rows of the
            // matrix it gets. B is itself a copy, so changes to its rows do not touch this matrix.
            Matrices.SolucionSL(igual_a(A).datos , X.datos [j] , B.datos [j]) ;
        }
        // Example: this 2 by 1, A 2 by 2 gives B 1 by 2 and X 1 by 2, so X.T() is 2 by 1.
        return(X.T()) ;
    }

    // un renglón por línea, separado por tabuladores
    public void imprime() 
    {
        for(int i = 0 ; i < nren ; i++) 
        {
            for(int j = 0 ; j < ncol ; j++) 
            {
                // The tab goes only between values, so no line ends in a tab.
                System.out.print((j > 0 ? "\t" : "") + datos [i][j]) ;
            }
            System.out.println() ;
        }
    }
}
