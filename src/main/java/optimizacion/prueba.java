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
  // These are the derivatives of 4x^2 + y^2 and leave out the cosine terms of funcion.
  g[0] = 8.d*x1;
  g[1] = 2.d*x2;
        Matriz grad = new Matriz(g); 
       return(grad);
     }


public  Matriz Hessiano(Matriz x)
{
	 double [][] h = new double[2][2];
  	 double x1 = x.obten(0,0);
  	 double x2 = x.obten(1,0);
     // Constant Hessian matching that gradient, so one Newton step from (2,2) lands at the origin.
     h[0][0]= 8.d;
     h[0][1] = 0.d;
     h[1][0] = 0.d;
     h[1][1]= 2.d;
   

   Matriz hess = new Matriz(h); 
         return(hess);
}

}
