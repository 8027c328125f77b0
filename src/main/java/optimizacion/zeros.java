package optimizacion;

import static java.lang.Math.abs;

import operaciones.Matriz;

/**
 * Root finders for one variable and for systems; funcion, derivada, dderivada and J return fixed
 * values here and are meant to be overridden, and every loop runs until the residual drops to T or
 * below.
 */
public class zeros {
	/********************************
	 * Metodo de la biseccion.
	 *  a--------c--------b
	 ********************************/
	private double T = 0.001;
	public void biseccion(double a, double b){
		int i = 1;
		double c;
		do{
			c = (a+b)/2;
			System.out.println("iter: "+i+" a: "+a+" c: "+c+" b: "+b+" f(a): "+funcion(a)+" f(c): "+funcion(c)+" f(b): "+funcion(b));
			// The half whose ends have opposite signs is kept; if neither product is negative the
			// interval stays the same, and unless f(c) is already within T the loop repeats
			// forever.
			if(funcion(a)*funcion(c)<0){
				b=c;
			}else if(funcion(c)*funcion(b)<0){
				a=c;
			}
			i=i+1;
		}while(abs(funcion(c))>T);
	}
	/*****************************************************
	 * Metodo de la regla falsa.
	 * Su algoritmo es muy similar al de la biseccion.
	 * La diferencia es el punto c en este metodo
	 * se encuentra como la intersección de una recta que pasa
	 * a traves de los puntos (a,f(a)), (b,f(b)).
	 * 	a__c___________b
	 *****************************************************/
	public void Regla_falsa(double a, double b){
		int i = 1;
		double c;
		do{
			c = a+((a-b)*funcion(a)/(funcion(b)-funcion(a)));
			System.out.println("iter: "+i+" a: "+a+" c: "+c+" b: "+b+" f(a): "+funcion(a)+" f(c): "+funcion(c)+" f(b): "+funcion(b));
			if(funcion(a)*funcion(c)<0)
				b=c;
			else if(funcion(c)*funcion(b)<0)
				a=c;
			i=i+1;
		}while(abs(funcion(c))>T);
	}
	/**********************************************************************
	 * Metdodo de Newton-Raphson clasico
	 **********************************************************************/
	public void Newton_Raphson (double x0){
		int i = 1;
		do {
			// When the derivative at x0 is 0 the step is infinite or NaN.
			double x = x0 - funcion(x0)/derivada(x0);
			System.out.println("iter: "+i+" x0: "+x0+" x: "+x+" f(x0): "+funcion(x0)+" f(x): "+funcion(x));
			x0 = x;
			i=i+1;
		}while(abs(funcion(x0)) > T);
	}
	/*******************************************************************************************************************************
	 * Método de Newton-Raphson para sistemas de varias variables.
	 * En este metodo se requiere generar una mátriz con la evaluación del vector de funciones Jacobianas o derivada vectorial de 1er orden al menos.
	 *******************************************************************************************************************************/
	public Matriz Newton_Raphson(Matriz r){
		int k = 0;
		double tol = 0.0;
		do{
			System.out.println("iteracion " + k);
			r.imprime();
			// Newton step for systems, r minus F(r) divided by J(r); the next tolerance is the
			// squared norm F^T F, so T bounds the squared residual.
			r = r.menos(funcion(r).entre(J(r)));
			k = k + 1;
			tol = funcion(r).T().por(funcion(r)).obten(0,0);
			System.out.println("Tol = " + tol);
		}while(Math.abs(tol) > T);
		return r;
	}
	/*******************************************************************************************************************************
	 * Método de la secante broyden para sistemas de varias ecuaciones.
	 *******************************************************************************************************************************/
	public Matriz Secante(Matriz x){
		int k = 0;
		Matriz A = J(x);
		Matriz s = null;
		Matriz y = null;
		Matriz g1 = null;
		Matriz g0 = funcion(x);
		Matriz aux = null;
		double tol = 0.0;
		do{
			System.out.println("iteracion " + k);
			x.imprime();
			s = g0.entre(A).por(-1);
			x = x.mas(s);
			g1 = funcion(x);
			y = g1.menos(g0);
			// When the step s is all zeros, s^T s is 0 and ss becomes infinite.
			double ss = 1/s.T().por(s).obten(0,0);
			// Broyden rank-one update: A grows by (y - A s) s^T / (s^T s), so afterwards A times s
			// equals y.
			aux = y.menos(A.por(s)).por(s.T());
			A = A.mas(aux.por(ss));
			k = k + 1;
			tol = g1.T().por(g1).obten(0,0);
			// g0 takes the value of g1 so the next difference y is measured from the current
			// point.
			g0 = Matriz.igual_a(g1);
			System.out.println("Tol = " + tol);
		}while((abs(tol)>T));
		System.out.println("La solucion en " + k + " iteraciones es x* = ");x.imprime();
		return x;
	}
	/*******************************************************************************************************************************
	 * Método de la secante
	 *******************************************************************************************************************************/
	public double secante(double x0, double x1){
		int i = 1;
		// If f(x1) is already within T, no step is taken and x1 is returned unchanged.
		while(abs(funcion(x1)) > T){
			System.out.println("iter: "+i+" x0: "+x0+" x1: "+x1+" f(x0): "+funcion(x0)+" f(x1): "+funcion(x1));
			// Slope of the chord through the last two points; equal x0 and x1 divide by zero.
			double m = (funcion(x1)-funcion(x0))/(x1-x0);
			x0 = x1;
			x1 = x1 - funcion(x1)/m;
			i=i+1;
		}
		System.out.println("iter: "+i+" x0: "+x0+" x1: "+x1+" f(x0): "+funcion(x0)+" f(x1): "+funcion(x1));
		return x1;
	}
	/*******************************************************************************************************************************
	 * Método de Newton-Raphson Modificado
	 * Este algoritmo es usado cuando la raiz que se está buscando obtener es de orden múltiple
	 *******************************************************************************************************************************/
	public double Newton_Raphson_Modificado(double x0){
		int i = 0;
		while(abs(funcion(x0)) > T){
			System.out.println("Iter: "+i+" x: "+x0+" f(x0): "+funcion(x0));
			// Uses f f' / (f'^2 - f f''), which keeps quadratic convergence at roots of multiple
			// order.
			x0 = x0 - (funcion(x0)*derivada(x0)/(derivada(x0)*derivada(x0)-funcion(x0)*dderivada(x0)));
			i=i+1;
		}
		System.out.println("Iter: "+i+" x: "+x0+" f(x0): "+funcion(x0));
		return x0;
	}
	public double funcion (double x0){return 0;}
	public double derivada(double x){return 0;}
	public double dderivada(double x){return 0;}
	public Matriz funcion(Matriz r){return null;}	
	public Matriz J(Matriz r){return null;}
}
