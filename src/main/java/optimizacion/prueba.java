package optimizacion;

import operaciones.Matriz;

public class prueba extends minimos{
public static void main(String arg[]){
	prueba aplica = new prueba();
	double x[]={2.d,2.d};
    aplica.Newton(new Matriz(x));
}	
public double  funcion(Matriz r)
 {
  double x = r.obten(0,0);
  double y = r.obten(1,0);
 // Rastrigin function in two variables; 6.2832 approximates 2 pi and the global minimum is 20 - 20
 // = 0 at the origin.
 double f = 20.d +x*x -10.d*Math.cos(6.2832*x)+y*y-10.d*Math.cos(6.2832*y);
	return(f);
 }

public  Matriz Gradiente(Matriz x)
 {
  double [] g = new double [2];
  double x1 = x.obten(0,0);
  double x2 = x.obten(1,0);
  // Derivatives of funcion: each x^2 - 10 cos(6.2832 x) term gives 2x + 10*6.2832 sin(6.2832 x).
  g[0] = 2.d*x1 + 10.d*6.2832*Math.sin(6.2832*x1);
  g[1] = 2.d*x2 + 10.d*6.2832*Math.sin(6.2832*x2);
        Matriz grad = new Matriz(g); 
       return(grad);
     }


public  Matriz Hessiano(Matriz x)
{
	 double [][] h = new double[2][2];
  	 double x1 = x.obten(0,0);
  	 double x2 = x.obten(1,0);
     // Diagonal Hessian matching that gradient; the terms in x and y do not mix.
     h[0][0]= 2.d + 10.d*6.2832*6.2832*Math.cos(6.2832*x1);
     h[0][1] = 0.d;
     h[1][0] = 0.d;
     h[1][1]= 2.d + 10.d*6.2832*6.2832*Math.cos(6.2832*x2);
   

   Matriz hess = new Matriz(h); 
         return(hess);
}

}
