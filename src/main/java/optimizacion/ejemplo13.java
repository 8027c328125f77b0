/*
 * Runs the inherited binary genetic algorithm on x² + y² + 20 over [−2, 2] for both parameters,
 * whose minimum value is 20 at the origin. It uses a population of 100, 100 iterations and 20
 * genes per parameter.
 */
package optimizacion;

/**
 *       Costo = (x)^2 + (y)^2 + 20;
 */
public class ejemplo13 extends geneticos_binarios{
    
    public static void main(String[] args){
        double[][] r = {{-2.0,2.0},{-2.0,2.0}};
        ejemplo13 aplica = new ejemplo13(100,2,100,20,r);
        aplica.Itera();
    }

    public ejemplo13(int poblacion, int parametros, int iter, int genes, double[][] Ran) {
        super(poblacion, parametros, iter, genes, Ran);
    }

    @Override
    public double funcion(int[][] vector) {
        double x = decodificar(vector[0], 0);
        double y = decodificar(vector[1], 1);
        double f = x*x+ y*y +20;
        return f;
    }    
}
