/*
 * Minimises funcion, which subclasses override, with a genetic algorithm whose genes are real
 * numbers drawn inside per-parameter ranges. Itera generates and sorts a random population, then
 * keeps only the better half. Each generation it picks parent pairs from the best Ngood rows by
 * weighted roulette, overwrites the rows after them with blended children, mutates random genes,
 * and re-sorts by cost. Costos and Cromosomas rows must stay paired, so every reorder swaps both.
 * Lowest cost sorts to index 0.
 */
package optimizacion;

import java.util.Random;

/**
 * Este algoritmo genético guarda números con punto
 * flotante como genes.
 */

public class geneticos {
    public int Npar;  	// Número de parámetros
    public int Npop;	// Tamaño de población
    public int Ngood; 	// Cuántos padres escogemos
    public int Nmut;	// Número de mutaciones
    public int Niter;	// Número de iteraciones
    public double[][] Cromosomas; // Individuos de la población
    public double[] Costos;	// Costos de cada individuo
    public double[] CostoN; 	// Distribución de probabilidad
    public double[][] Rangos; // Rangos de los parámetros
    public int[][] Parejas; 	// Parejas escogidas
    public Random r;	// Generador de números al azar

    public geneticos(int poblacion, int parametros, int iter, double[][] Ran) {
        Npar = parametros;
        Npop=poblacion;
        // Example: a population of 100 gives Ngood = 25 parent slots and Nmut = 1 mutation per
        // generation. CostoN needs at least Ngood entries, and Npop/2 ≥ Npop/4 covers that.
        Ngood=Npop/4;
        Nmut = (int)(Npop*0.01);
        Niter = iter;
        Cromosomas= new double[Npop][Npar];
        Costos = new double[Npop];
        CostoN = new double[Npop/2];
        Rangos = new double[Npar][2];
        for ( int i=0;i<Npar;i++) {
            Rangos[i][0] = Ran[i][0];
            Rangos[i][1] = Ran[i][1];
        }
        Parejas = new int[Ngood][2];
        r = new Random();
    }

    public void Itera() {
        genera_poblacion();
        for (int k = 0;k<Niter;k++) {
            System.out.print(k+" "+Costos[0]+" [");
            Parejas();
            Aparea();
            Mutacion();
            quiksort(0,Npop-1);
            for (int j=0;j<Npar;j++) System.out.print(Cromosomas[0][j]+", ");
            System.out.println("] ");
        }
    }

    public void genera_poblacion() {
        for (int i=0;i<Npop;i++) {
            for (int j=0;j<Npar;j++) 
                Cromosomas[i][j] = r.nextDouble()*(Rangos[j][1]-Rangos[j][0])+Rangos[j][0];
            // Each cost is computed as soon as its row is filled, so the sort below orders rows by
            // fitness.
            Costos[i] = funcion(Cromosomas[i]);
        }
        quiksort(0,Npop-1);
        // From here on Npop counts only the retained half. The arrays keep their full size, and
        // Mutacion, quiksort and Aparea's cost loop all work within the first Npop rows.
        Npop =(int)(Npop/2.0);
    }

    public void Parejas() {
        double suma = 0.0;
        double ant = 0.0;
        int i;
        // After sorting, Costos[i] ≤ Costos[Ngood], so each difference and the sum are ≤ 0, and
        // every ratio below is ≥ 0.
        for (i=0;i<Ngood;i++) suma += Costos[i]-Costos[Ngood];
        for (i=0;i<Ngood;i++) {
            // Builds a cumulative distribution that ends at 1, with bigger steps for lower costs.
            // Example: with Ngood = 2, costs 1 and 3, and Costos[2] = 5, the differences are −4
            // and −2 and the sum is −6, so CostoN = (0.667, 1.0).
            ant += (Costos[i]-Costos[Ngood])/suma;
            CostoN[i] = ant;
        }
        for (i=0;i<Ngood;i++) {
            for (int j=0;j<2;j++) Parejas[i][j] = Busca(CostoN,Ngood,r.nextDouble());
        }
    }

    /**
     * Returns the first index whose cumulative value exceeds the random draw, which is
     * roulette-wheel selection. If none exceeds it, the result is index 1.
     */
    private int Busca(double[] A, int n, double azar) {
        for ( int i=0;i<n;i++) if (A[i] > azar) return i;
        return 1;
    }

    public void Aparea() {
        int l = Ngood;
        int i;
        for (i=0;i<Ngood;i++) {
            // Punto de cruce y factor de mezcla
            int k = (int)Math.round(r.nextDouble()*(Npar-1));
            double beta = r.nextDouble();
            int m = Parejas[i][0];
            int p = Parejas[i][1];
            for (int j=0;j<Npar;j++) {
                if (j < k) {
                    Cromosomas[l][j] = Cromosomas[m][j];
                    Cromosomas[l+1][j] = Cromosomas[p][j];
                } else if (j == k) {
                    // The two blended genes always sum to the parents' sum. Example: with parent
                    // genes 1 and 3 and beta 0.25, the children get 1.5 and 2.5.
                    Cromosomas[l][j] = Cromosomas[m][j] - beta*(Cromosomas[m][j]-Cromosomas[p][j]);
                    Cromosomas[l+1][j] = Cromosomas[p][j] + beta*(Cromosomas[m][j]-Cromosomas[p][j]);
                } else {
                    Cromosomas[l][j] = Cromosomas[p][j];
                    Cromosomas[l+1][j] = Cromosomas[m][j];
                }
            }
            // Each pair fills two consecutive rows, so children occupy rows Ngood through 3·Ngood
            // − 1.
            l += 2;
        }
        for(i = Ngood;i<Npop;i++) Costos[i] = funcion(Cromosomas[i]);
    }

    public void Mutacion() {
        for (int k=0;k<Nmut;k++) {
            // El mejor individuo (índice 0) no se muta
            int i = 1 + (int)Math.round(r.nextDouble()*(Npop-2));
            int j = (int)Math.round(r.nextDouble()*(Npar-1));
            Cromosomas[i][j] = r.nextDouble()*(Rangos[j][1]-Rangos[j][0])+Rangos[j][0];
            Costos[i] = funcion(Cromosomas[i]);
        }
    }

    /**
     * Sorts Costos ascending between lo and ho inclusive around the middle element's cost. Each
     * cost swap also swaps the matching chromosome row.
     */
    public void quiksort(int lo,int ho) {
        int l,h;
        double aux;
        double mid;
        l = lo;
        h = ho;
        if (ho > lo) {
            mid = Costos[(lo+ho)/2];
            while (l < h) {
                while( (l<ho) && (Costos[l] < mid)) l=l+1;
                while( (h>lo) && (Costos[h] > mid)) h=h-1;
                if(l<=h){
                    aux = Costos[l];
                    Costos[l] = Costos[h];
                    Costos[h] = aux;

                    for(int j=0;j<Npar;j++) {
                        aux = Cromosomas[l][j];
                        Cromosomas[l][j] = Cromosomas[h][j];
                        Cromosomas[h][j] = aux;
                    }
                    l=l+1;
                    h=h-1;
                }
            }
            if (lo<h) quiksort(lo,h);
            if (l<ho) quiksort(l,ho);
        }
    }

    private void imprime() {
        for ( int j=0;j<Npop;j++) {
            System.out.print(j+".- ");
            for(int i=0;i<Npar;i++) System.out.print(Cromosomas[j][i]+" ");
            System.out.println(Costos[j]);
        }
    }

    /**
     * Returns 0 for every input. Subclasses replace it with the cost to minimise.
     */
    public double funcion(double[] X) {
        return 0.0;
    }
}
