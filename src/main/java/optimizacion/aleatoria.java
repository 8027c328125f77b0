/*
 * Searches the box set by the ranges for a point with a low funcion value, which subclasses
 * override, by drawing uniform random candidates. busqueda keeps a candidate only when it lowers
 * funcion. SA runs simulated annealing instead: it sometimes accepts a worse candidate, with a
 * chance that shrinks as the temperature T is multiplied by alfa each step. Both methods share
 * Genera_individuo and imprime and print progress every 100 iterations. Both need the two-argument
 * constructor to have set Rangos, Npar, MaxIter and azar first.
 */
package optimizacion;

import java.util.Random;

public class aleatoria {
    double[][] Rangos;
    int Npar;
    double T=100;
    double alfa=0.99;
    long MaxIter;
    Random azar;
    
    /**
     * Leaves Rangos and azar unset, so busqueda and SA depend on the two-argument constructor.
     */
    public aleatoria(){
    
    }
    /** 
     * Construnctor de clase
     * @param r Arreglo bidimensional de [N][2] para marca de rango
     * @param max Maximo de iteraciones
     */
    public aleatoria(double[][] r, int max){
        Npar=r.length;
        MaxIter=max;
        // Copies each [low, high] pair into a new array, so later writes to r do not move the
        // search box.
        Rangos = new double[Npar][2];
        for(int i=0;i<Npar;i++)
            for(int j=0;j<2;j++)
                Rangos[i][j] = r[i][j];
        azar = new Random();
    
    }

    public double[] busqueda() {
        double[] x = new double[Npar];
        double[] xk = new double[Npar];
        int i;
        // The search starts from the origin, even when the origin lies outside the ranges.
        for (i=0;i<Npar;i++) x[i] = 0;
        long iter;
        for (iter=0;iter<MaxIter;iter++) {
            Genera_individuo(xk);
            if (iter%100 == 0 ) {
                System.out.print("En la iteracion "+iter+" la funcion es "+funcion(x)+" ");
                imprime(x);
            }
            // Candidates are fresh uniform draws, not neighbours of x. A tie keeps the current
            // point.
            if (funcion(x) > funcion(xk)) {
                for (i=0;i<Npar;i++) x[i] = xk[i];
            }  
        }
        System.out.print("La solucion en "+iter+" iteraciones es f(x) = "+funcion(x)+" con x = ");
        imprime(x);
        return x;
    }



    /**
     * Fills the caller's array in place with one value per parameter in [low, high), since
     * nextDouble lies in [0, 1).
     */
    private void Genera_individuo(double[] x) {
        for (int j=0;j<Npar;j++) 
            x[j] = azar.nextDouble()*(Rangos[j][1] - Rangos[j][0])+Rangos[j][0];	
    }


    public double[] SA(double t, double a)
    {
        double[] x = new double[Npar];
        double[] xk = new double[Npar];
        double df;
        T = t;
        alfa = a;
        int i;
        for (i=0;i<Npar;i++) x[i] = 0;
        long iter;
        for (iter=0;iter<MaxIter;iter++) {
            Genera_individuo(xk);
            if (iter%100 == 0 ) {
                    System.out.print("En la iteracion "+iter+" la funcion es "+funcion(x)+" ");
                    imprime(x);
            }
            // A negative df means the candidate is better. When df is 0 the else branch runs,
            // exp(0) is 1, and nextDouble is below 1, so the candidate is always accepted.
            df = funcion(xk) - funcion(x);
            if (df < 0)
                for (i=0;i<Npar;i++) x[i] = xk[i];
            else
                if (azar.nextDouble() < Math.exp(-df/T)) for (i=0;i<Npar;i++) x[i] = xk[i];
            // Geometric cooling: with alfa 0.99, T falls to about 0.366 of its value every 100
            // iterations.
            T = T*alfa;
        }
        System.out.print("La solucion en "+iter+" iteraciones es f(x) = "+funcion(x)+" con x = ");
        imprime(x);
        return x;
    }

    public double funcion(double[] x) {
        System.out.println("Hola");
        return 0;
    }






    public void imprime(double[] x)
    {
        System.out.print("[");
        for ( int i=0;i<Npar;i++) System.out.print(x[i]+" ");
        System.out.println("]");
    }
    
}
