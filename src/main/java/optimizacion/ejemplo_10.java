/*
 * Finds the root of cos x − x with bisection, secant and regula falsi on [0, 1]. These three
 * methods need only funcion, so no derivatives are overridden.
 */
package optimizacion;

public class ejemplo_10 extends zeros{
    public static void main(String[] args){
        ejemplo_10 aplica = new ejemplo_10();
        System.out.println("Metodo de Bisecciones");
        // f(0) = 1 and f(1) = cos 1 − 1 ≈ −0.46 differ in sign, so [0, 1] brackets the root near
        // 0.739.
        aplica.biseccion(0.0, 1.0);
        System.out.println("Metodo de Secante");
        aplica.secante(0.0, 1.0);
        System.out.println("Metodo de Regla Falsa");
        aplica.Regla_falsa(0.0, 1.0);    
    }

    @Override
    public double funcion(double x) {
        return Math.cos(x)-x;
    }
}
