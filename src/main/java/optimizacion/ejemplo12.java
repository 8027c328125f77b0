/*
 * Runs the inherited binary genetic algorithm on x·sin(4x) + 1.1·y·sin(2y), with x and y in [0,
 * 10]. It uses a population of 48, 150 iterations and 10 genes per parameter, then prints the
 * result.
 */
package optimizacion;

public class ejemplo12 extends geneticos_binarios{

    public static void main(String[] args){
        double[][] r = {{0.0,10.0},{0.0,10.0}};
        ejemplo12 aplica = new ejemplo12(48,2,150,10,r);
        aplica.Itera();
        aplica.imprime();
    }
    
    public ejemplo12(int poblacion, int parametros, int iter, int genes, double[][] Ran) {
        super(poblacion, parametros, iter, genes, Ran);
    }
    
    @Override
    public double funcion(int[][] vector) {
        //x*Math.sin(4x) +1.1y Math.sin(2y)
        double x = decodificar(vector[0], 0);
        // Each row of vector is turned into a real number by decodificar, using the row's
        // parameter index.
        double y = decodificar(vector[1], 1);
        double f = x*Math.sin(4*x)+1.1*y*Math.sin(2*y);
        return f;
    }
    
}
