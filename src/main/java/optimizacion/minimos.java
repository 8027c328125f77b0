/*
 * Collects unconstrained minimizers that work on column vectors of type Matriz through three
 * hooks, funcion, Gradiente and Hessiano, which return 0 and null here and are overridden by the
 * subclass prueba. The descent, Forsite, Newton, Broyden, BFGS, GC_FR, GC_PR and GC_lineal methods
 * loop, printing progress, until the gradient magnitude falls to T. Step lengths come from shared
 * helpers: alpha_wolfe marches out in steps of da to bound a step, alpha_RD narrows that bound by
 * golden-section search, and alpha_Direcccion and alpha_MD give other step rules. Magnitud,
 * Direccion and Unitario supply norms and unit directions.
 */
package optimizacion;

import operaciones.Matriz;

public class minimos{

/**
 * Constant in the sufficient-decrease test of alpha_wolfe.
 */
public double c1=1.0e-10;
/**
 * Constant in the curvature test of alpha_wolfe.
 */
public double c2 = 1.0;
/**
 * Increment by which alpha_wolfe grows its trial step.
 */
public double da = .1;
/**
 * Gradient-magnitude tolerance that ends the iterative methods.
 */
double T = .001;

public Matriz Maximo_Descenso_Gradiente (Matriz x0){
    Matriz x=null;
    int iter = 1;
    x= Matriz.igual_a(x0);
    Matriz g;
     do{
         g=Gradiente(x) ;
         Matriz h = Hessiano(x);
         Matriz p=Direccion(g);
         double alpha = alpha_MD(g,h);
         System.out.println("Alfa = "  + alpha);
         x = x.mas(p.por(alpha));
        System.out.println("Iteracion " + iter++);
		x.imprime();
  }while(Magnitud(g)>T);
    return(x);
}

public Matriz Minimiza_Wolfe_RD (Matriz x0){

    Matriz x=null;
    int iter=1;

    x= Matriz.igual_a(x0);
    Matriz g;

     do{

         g=Gradiente(x) ;
         Matriz p=Direccion(g);
         double alpha_max = alpha_wolfe(x,p);
         // alpha_wolfe supplies the bound [0, alpha_max] that the golden-section search then
         // narrows.
         double alpha= alpha_RD(x,p,0.d,alpha_max);
         x = x.mas(p.por(alpha));
         System.out.println("Iteracion " + iter++);
         x.imprime();
        }while(Magnitud(g)>T);
        return(x);
        }

			
public Matriz Forsite(Matriz X){
		Matriz X1 = new Matriz();
        Matriz X2 = new Matriz();
        Matriz Y = new Matriz();
		Matriz g = new Matriz();
		Matriz p = new Matriz();
		int N=2, k = 1;
	   		X1 = Matriz.igual_a(X);
	        X2 = Matriz.igual_a(X);
			do{
 	 			// Two line-searched descent steps; Y then spans from the pass's start X1 to the
 	 			// new point, and one more search runs along it.
 	 			for(int i = 0; i<N;i++){
	  				g = Gradiente(X2);
					p = Direccion(g);
					double alpha= alpha_Direcccion(X2,p);
					X2= X2.mas(p.por(alpha));
	 			}
				Y= X2.menos(X1);
				double alpha= alpha_Direcccion(X2,Y);
				// The extra step is taken along Y, with the length found along its unit vector.
				X2= X2.mas(Unitario(Y).por(alpha));
				X1= Matriz.igual_a(X2);
				System.out.println("Iteracion " + k++);
				X2.imprime();
			}while(Magnitud(Gradiente(X2))>T);
		return(X2);
}

// Steps along d until the function stops decreasing, then refines with golden section
public double alpha_Direcccion(Matriz x,Matriz d){
		// This local da shadows the field, so the march always uses 0.1. If f at 0, 0.1, 0.2, 0.3
		// is 5, 4, 3, 3.5, the loop stops at 0.3 and the search runs on [0, 0.3]; a rise at the
		// first trial gives [0, 0.1].
		double da = .1;
		double alpha = 0.d;
		Matriz p = Unitario(d);
	     double f2 = funcion(x);
	     double f1;

    do {
		alpha+=da;
		f1 = f2;
		f2 = funcion(x.mas(p.por(alpha)));
   }while(f2<f1);
  return(alpha_RD(x,p,0.d,alpha));
		}

public double alpha_wolfe(Matriz x,Matriz p){
		double alpha = 0.d; 	
		Matriz g = Gradiente(x);
		// gp is the slope along p at alpha = 0, reused by both tests.
		double gp = p.T().por(g).obten(0,0);
		boolean curvatura, armijo;		
		do{
			alpha = alpha+da;
			Matriz x1=x.mas(p.por(alpha));
			g = Gradiente(x1).T();
			double gp1 = g.por(p).obten(0,0);
			curvatura = (gp1>(c2*gp));
			armijo = phi(x,alpha,p)<=phi(x,0.d,p)+c1*gp;
		}while(armijo&&curvatura);
		return(alpha);
		}

public double alpha_MD(Matriz g,Matriz H){
		Matriz p=Direccion(g);
		// For g = (2, 0) and a Hessian whose first entry is 4, p is (-1, 0), the quotient is -2/4
		// and the step returned is 0.5.
		Matriz alfa= (p.T().por(g)).entre(p.T().por(H.por(p)));
	return(-alfa.obten(0,0));
		}


// Golden-section search for the step on [alow, aupper]
public double alpha_RD(Matriz x,Matriz p, double alow,double aupper){
	// R is about 0.618. Each pass keeps the side of [alow, aupper] holding the lower of the two
	// interior values and shrinks the width by R, so [0, 1] needs 29 passes to reach 1e-6.
	double R = (Math.sqrt(5.d)-1.d)/2.d;
	double a1,a2;
	do{
		double d = (aupper-alow)*R;
		a1 = alow + d;
		a2 = aupper - d;
		if(phi(x,a1,p)<phi(x,a2,p)) alow=a2;
		else aupper = a1;
	} while(aupper-alow>1.e-6);
	return((phi(x,a1,p)<phi(x,a2,p))? a1: a2);
}



public double alpha_Int(Matriz x,Matriz p, double alpha_0){
	// Minimizer of the parabola through phi(0), slope phi_p(x) and phi(alpha_0); phi_p takes the
	// slope along the descent direction at x, not along p.
	double a  = -phi_p(x)*alpha_0*alpha_0/2d/(phi(x,alpha_0,p)-phi_p(x)*alpha_0- phi(x,0d,p));
	return(a);
	}

public Matriz Direccion(Matriz x){
	// Gives a unit vector opposite x; a zero vector makes the factor infinite.
	double xx =  -1.d/Magnitud(x);
	Matriz p = x.por(xx);
    return(p);
}

public Matriz Unitario(Matriz x){
	double xx =  1.d/Magnitud(x);
	Matriz p = x.por(xx);
    return(p);
}


public Matriz Newton(Matriz x){
	double tol;
	int k=0;
    do{
      	System.out.print("iteracion \t" + k +" \t f(x) = \t "+funcion(x)+"\t");
		x.T().imprime();
		x = x.menos(Gradiente(x).entre(Hessiano(x)));
		k++;
		tol= Magnitud(Gradiente(x));
		}while(tol>T);
	System.out.println("La solucion en "+k+" iteraciones es x* = "	);
	x.imprime();
	return(x);
	}

public Matriz Broyden(Matriz x){
	double tol;
	int k=0;
	Matriz A = Hessiano(x);
	Matriz s = null;
	Matriz y = null;
    Matriz g1 =null;
    Matriz g0 =Gradiente(x);
    Matriz aux =null;
    do{
	System.out.print("iteracion \t" + k +" \t f(x) = \t "+funcion(x)+"\t");
    x.T().imprime();
    s = g0.entre(A).por(-1.d);
    x = x.mas(s);
    g1 = Gradiente(x);
    y = g1.menos(g0);
    double ss = 1d/s.T().por(s).obten(0,0);
    // Rank-one update after which A maps s onto y: A gains (y - A s) times s transposed, over s·s.
    aux = y.menos(A.por(s)).por(s.T()); 
    A = A.mas(aux.por(ss));
    k++;
    tol= Magnitud(g1);
    g0 = Matriz.igual_a(g1);
    System.out.println("Tol = " + tol);
    }while(tol>T);
	System.out.println("La solucion en "+k+" iteraciones es x* = "	);
	x.imprime();
	return(x);
	}

public Matriz BFGS(Matriz x){
	double tol;
	int k=0;
	Matriz A = Hessiano(x);
	Matriz s = null;
	Matriz y = null;
    Matriz g1 =null;
    Matriz g0 =Gradiente(x);
    Matriz aux =null;
    do{
    	System.out.print("iteracion \t" + k +" \t f(x) = \t "+funcion(x)+"\t");
        x.T().imprime();
        // s holds the negative of the step, since x moves by minus s; with step -s, the usual
        // added y term y yᵀ/(yᵀ(-s)) becomes the subtracted y yᵀ/(yᵀ s).
        s = g0.entre(A);
        x = x.menos(s);
        g1 = Gradiente(x);
        y = g1.menos(g0);
        double ss = 1d/s.T().por(s).obten(0,0);
        aux = s.T().por(A).por(s);
        A = A.menos(A.por(s).por(s.T()).por(A).por(1/aux.obten(0,0)));
        aux = y.T().por(s);
        A = A.menos(y.por(y.T()).por(1/aux.obten(0,0)));
        k++;
        tol= Magnitud(g1);
        g0 = Matriz.igual_a(g1);
        System.out.println("Tol = " + tol);
    
    }while(tol>T);
	System.out.println("La solucion en "+k+" iteraciones es x* = "	);
	x.imprime();
	return(x);
	}

public Matriz  GC_lineal(Matriz x0){
	Matriz x=null,dx=null;
	x = Matriz.igual_a(x0);
	double tol;
		int k=0;
	do{
		System.out.print("iteracion \t" + k +" \t f(x) = \t "+funcion(x)+"\t");
        x.T().imprime();
		dx = GC(x);
		dx.T().imprime();
		x = x.menos(dx);
		tol= Magnitud(Gradiente(x));
		k++;
		} while(tol>T);
	x.T().imprime();
	return(x);
	}

public Matriz GC_FR(Matriz x){
	int k=0;
	double tol;
	Matriz A = Hessiano(x);
	Matriz g = Gradiente(x);
  	Matriz gg = null;
    g = new Matriz(A.nren,1);
    Matriz p = new Matriz(A.nren,1);
    g = Gradiente(x);
    gg = g.T().por(g);
    double rr0 = gg.obten(0,0);
    p = g.por(-1.0);
    
    do{
    double alpha_max = alpha_wolfe(x,p);
    double alpha = alpha_RD(x,p,0.d,alpha_max);
    x=x.mas(p.por(alpha));
    g = Gradiente(x); 
    gg = g.T().por(g);
    // Fletcher-Reeves factor: new squared gradient norm over the previous one kept in rr0.
    double beta = gg.obten(0,0)/rr0;
    p = p.por(beta).menos(g);
    rr0 = gg.obten(0,0);
    System.out.print("Iteracion \t" + k + "\t f(x) = \t" + funcion(x) +"\t");
    x.T().imprime();
    tol = Magnitud(g);
  	k++;
	}while(tol>T);
	return(x);
	}


public Matriz GC_PR(Matriz x){
	int k=0;
	double tol;
	Matriz g0 = null;
   	Matriz g1 = null;
    Matriz p = null;
    g0 = Gradiente(x);
    p = g0.por(-1.0);
    do{
    double alpha_max = alpha_wolfe(x,p);
    double alpha = alpha_RD(x,p,0.d,alpha_max);
    x=x.mas(p.por(alpha));
    g1 = Gradiente(x);
    // Polak-Ribiere factor: new gradient against the gradient change, over the previous squared
    // gradient norm.
    double beta = (g1.T().por(g1.menos(g0))).obten(0,0)/(g0.T().por(g0)).obten(0,0);
    p = p.por(beta).menos(g1);
    System.out.print("Iteracion \t" + k + "\t f(x) = \t" + funcion(x) +"\t");
    x.T().imprime();
    tol = Magnitud(g1);
    g0 = Matriz.igual_a(g1);
    k++;
	
	}while(tol>T);
		return(x);
		}



public Matriz GC(Matriz x){
	// One pass per dimension; exact conjugate gradients finish a quadratic in nren steps, and a
	// further pass would divide the zero residual by zero.
	int Nmax = x.nren;
	// A and b are taken once at the starting point, so the passes solve one fixed linear system
	// with residual r = A x - b.
	Matriz A = Hessiano(x);
   	Matriz b = Gradiente(x);
  	Matriz rr = new Matriz(1,1);
    Matriz pAp = new Matriz(1,1);
    Matriz Ap = new Matriz(A.nren,1);
    Matriz r = new Matriz(A.nren,1);
    Matriz p = new Matriz(A.nren,1);
    Matriz g = new Matriz(1,A.nren);
    Matriz gg = new Matriz(A.nren,1);
    Ap = A.por(x);
    r = Ap.menos(b);
    rr=r.T().por(r);
    double rr0 = rr.obten(0,0);
    p = r.por(-1.0);
    for(int k=0;k < Nmax;k++){
    System.out.println("r = ");
   	r.imprime();
	System.out.println("p = ");
   	p.imprime();
	System.out.println("rr = ");
   	rr.imprime();

    
    Ap = A.por(p);
    pAp = p.T().por(Ap);
    // The residual then moves by alpha·A p, tracking A x - b without a new product with x.
    double alpha = rr0/pAp.obten(0,0);
    x=x.mas(p.por(alpha));
    r = r.mas(Ap.por(alpha));
    rr = r.T().por(r);
    double beta = rr.obten(0,0)/rr0;
    p = p.por(beta).menos(r);
	System.out.println("beta = " + beta);
	System.out.println("p = ");
   	p.imprime();
	System.out.println("rr = ");
   	rr.imprime();

    rr0 = rr.obten(0,0);
    System.out.println("Iteracion \t" + k + "\t f(x) = \t" + funcion(x));
    x.imprime();
	}
	return(x);
}




public double Magnitud(Matriz x){
    double mag = x.T().por(x).obten(0,0);
    return(Math.sqrt(mag));
}

public double phi(Matriz x, double alfa, Matriz p){
	Matriz x1=x.mas(p.por(alfa));
    return(funcion(x1));
	}

public double phi_p(Matriz x){
	Matriz g=Gradiente(x);
	Matriz p=Direccion(g);
	return(p.T().por(g).obten(0,0));
	}

public double  funcion(Matriz r)
 {return(0.d);}

public  Matriz Gradiente(Matriz r)
 {return(null);}

public  Matriz Hessiano(Matriz r)
 {return(null);}

}
