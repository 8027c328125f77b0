/*
 * Finds a root of sin x + cos(1 + x²) − 1 with every scalar method in zeros. Bisection, regula
 * falsi and secant use the bracket [1.9, 2.0]. Newton starts at 1.8 and modified Newton at 1.7,
 * using the supplied first and second derivatives.
 */
package optimizacion;

public class examen01 extends zeros{
    public static void main(String[] args){
        examen01 aplica = new examen01();
        double x0 = 1.9;
        // f(1.9) ≈ 0.946 − 0.102 − 1 ≈ −0.156 and f(2.0) ≈ 0.909 + 0.284 − 1 ≈ 0.193, so the sign
        // changes inside the bracket.
        double x1 = 2.0;
        System.out.println("Metodo de Bisecciones");
        aplica.biseccion(x0, x1);
        System.out.println("Metodo de Regla Falsa");
        aplica.Regla_falsa(x0, x1);
        System.out.println("Metodo de Secante");
        aplica.secante(x0, x1);
        System.out.println("Metodo de Newton");
        aplica.Newton_Raphson(1.8);
        System.out.println("Metodo de Newton Modificado");
        aplica.Newton_Raphson_Modificado(1.7);     
    }
    
    
    @Override
    public double funcion(double x) {
        return Math.sin(x) + Math.cos(1.0+x*x)-1;
    }

    @Override
    public double derivada(double x) {
        // The chain rule on cos(1 + x²) gives the −2x·sin(1 + x²) term.
        return Math.cos(x) - 2.0 * x * Math.sin(1.0+x*x);
    }

    @Override
    public double dderivada(double x) {
        // Differentiating −2x·sin(1 + x²) by the product rule gives the last two terms.
        return -Math.sin(x) - 2.0 * Math.sin(1.0+x*x) - 4.0 * x * x * Math.cos(1.0+x*x);
    }
    
}
