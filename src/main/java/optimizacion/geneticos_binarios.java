/*
 * Runs a binary genetic algorithm that minimizes funcion over Npar parameters, each encoded as
 * Ngene bits spanning its row of Rangos. Itera builds a random population, sorts it by ascending
 * cost and keeps the better half. Each generation then picks parent pairs by roulette weighting
 * among the best Ngood (Parejas, Busca), overwrites the rest with single-point crossover children
 * (Aparea), flips random bits (Mutacion) and re-sorts (ordena, quiksort). Every sort swap moves a
 * Costos entry together with its chromosome, so after a sort index 0 holds the cheapest
 * individual. Costos must be sorted before Parejas runs, because it uses Costos[Ngood] as its
 * baseline.
 */
package optimizacion;

import java.util.Random;

public class geneticos_binarios {
	int Npar;
	int Npop;
	int Ngood;
	int Nans;
    int Nmut;
    int Ngene;
    int Niter;
    int Cromosomas[][][];
    int Parejas[][];
    double Costos[];
    double CostoN[];
    double Rangos[][];
    Random r;
   
    public geneticos_binarios(int poblacion,int parametros,int iter,int genes,double [][]Ran)
    {
    	
        Npar = parametros;
        Npop = poblacion;
        // Sizes derive from the starting population: for 40, Ngood = 10, Nans = 5 and Nmut = 2;
        // once Npop is halved to 20, the 5 pairs write children into indices 10 to 19.
        Ngood = Npop/4;
        Nans = Npop/8;
        Nmut =((int) (0.05*Npop));
        Ngene = genes;
        Niter = iter;
    	Cromosomas = new int[Npop][Npar][Ngene];
    	Costos = new double [Npop];
    	CostoN = new double [Npop/2];
        Rangos = new double [Npar][2];
    	for (int i = 0; i < Npar; i++) 
       {
    		Rangos[i][0] = Ran[i][0];
    		Rangos[i][1] = Ran[i][1];
	   }
    	Parejas = new int [Nans][2];
    	r = new Random();
    
    }		   
	  
/**
 * Call once per instance, because genera_poblacion halves Npop each time it runs.
 */
public void Itera()
	{  r.nextDouble();
	
	  genera_poblacion();
      for(int k=0;k < Niter;k++)	
      {
      Parejas();
	  Aparea();
	  Mutacion();
	  ordena();
	
      System.out.print("En la generacion = " + k + ", el mejor costo es " + Costos[0] + " [");
      
       for(int j = 0; j<Npar;j++)
      	System.out.print(decodificar(Cromosomas[0][j],j) + ",  ")	;
       System.out.println("]");
      
}
  System.out.println("El mejor costo es "+ Costos[0]);
}

// Fills the whole population at random, sorts it and keeps only the better half
public void genera_poblacion()
{

	 for(int i = 0; i < Npop;i++) 
	 {
      for(int j = 0; j < Npar;j++)
      {
    	
    	 GeneraCromosoma(i,j);
      }
      Costos[i]=funcion(Cromosomas[i]);
	 }
	 ordena();
	 Npop = (int)(Npop/2.0);


}   

 public void GeneraCromosoma(int i, int j)
	 {
		 for(int k = 0; k < Ngene; k++) 
	      {
	    	 // Adding 0.5 and truncating turns a uniform draw in [0,1) into 0 or 1 with even odds.
	    	 Cromosomas[i][j][k] = (int)(r.nextDouble()+0.5);
	      }
		 
	 }

 
 public void Parejas()
 {
   double suma = 0;
   double ant = 0;
   int i ,j;
   // Costs are ascending, so each difference from Costos[Ngood] is zero or negative, and so is
   // suma. Dividing one by the other gives nonnegative weights favouring low costs: costs 1, 2, 3
   // against 4 give cumulative 0.5, 0.833, 1.0, so a draw of 0.6 picks index 1.
   for(i = 0; i < Ngood; i++)
      suma += Costos[i]-Costos[Ngood];

   // cumulative normalized costs used for roulette selection
   for(i = 0; i < Ngood; i++)
    {
      ant+=(Costos[i]-Costos[Ngood])/suma;
      CostoN[ i ]=ant;
    }
   for(i = 0; i < Nans; i++)
  {
   for( j = 0; j < 2; j++)
    {
     // Columns 0 and 1 are the two parents; a pool whose costs all equal
     // Costos[Ngood] makes suma zero and the weights NaN.
     Parejas[ i ][ j ]=Busca(CostoN,Ngood,r.nextDouble());
         }
   }

 }
 // Returns the first index whose cumulative value exceeds azar, or 1 if none does
 public int Busca(double [] A,int n,double azar)

 {
  for(int i = 0; i <n;i++)
   if(A[i] > azar)
   return(i);
  return(1);
 }

 public void Aparea()
 {
  int nbits = 0;
  int m,p,aux;
  int i;
  int l = Ngood ;

  // One crossover point per generation, shared by all pairs, counting bits across all parameters
  // in order, 0 to Npar*Ngene-1.
  int azar = (int) Math.round(r.nextDouble()*(Npar*Ngene-1));
   for(i = 0; i<Nans;i++)
   {
     m = Parejas[i][0];
     p = Parejas[i][1];
     nbits = 0;

      for(int j = 0; j<Npar;j++)
      {
        for(int k = 0; k<Ngene;k++)
        {
         // From bit azar on the parents swap, so child l takes m's bits before the point and p's
         // after, child l+1 the reverse; azar 0 yields plain copies.
         if(nbits == azar)
         {
            aux = p;
            p = m;
            m = aux;
         }

         Cromosomas[l][j][k]= Cromosomas[m][j][k];
         Cromosomas[l+1][j][k]= Cromosomas[p][j][k];
         nbits++;
         }

     }

    l+=2;
   }

 // Only the children get fresh costs; parents below Ngood keep theirs.
 for(i = Ngood; i < Npop;i++)
 Costos[i] = funcion(Cromosomas[i]);

 }
 public void Mutacion()
 {
    int i,j,k;
    for(int n=0; n<Nmut;n++)
    {
    // i falls in 1 to Npop-1, so the best individual at 0 is never mutated.
    i=1 + (int) Math.round((r.nextDouble())*(Npop-2));
    j= (int) Math.round((r.nextDouble())*(Npar-1));
    k= (int) Math.round((r.nextDouble())*(Ngene-1));
    if(Cromosomas[i][j][k]==1)
    Cromosomas[i][j][k]=0;
    else
     Cromosomas[i][j][k]=1;
   Costos[i]= funcion(Cromosomas[i]);
  }
 }


// Encodes parameter k as a binary fraction of its range
public  int [] codificar(double P,int  k)
	{

	    // Normalizes P to [0,1] and takes one binary digit per gene by doubling: 0.625 gives 1, 0,
	    // 1, then zeros.
	    double Pnorm = (P-Rangos[k][0])/(Rangos[k][1]-Rangos[k][0]);
		int [] gene = new int[Ngene];
	    for(int i=0;i<Ngene;i++)
	       {
	    	    Pnorm*=2d;
	            int aux =(int) Pnorm;
	            gene[i] = aux;
	            Pnorm -=aux;
	       }
	       return(gene);
	}


  // Maps a binary fraction back into the range of parameter k
  public double  decodificar(int [] gene,int k)
     {
      int n = gene.length;
      double suma =0d;
      double fac = .5d;
      // Bit i weighs 2^-(i+1), so bits 1,0,1 give 0.625 before scaling into the range.
      for(int i = 0;i<n;i++)
        {
         suma+=gene[i]*fac;
         fac/=2.d;

        }
     double valor = suma*(Rangos[k][1]-Rangos[k][0]) +Rangos[k][0];
      return(valor);

     }
  public void ordena()

  {
    quiksort(0,Npop-1);

  }

  public void burbuja()
  {
   boolean band=true;
   int i,aux2,k,li;
  double aux;
   while(band)
   {
    band=false;
    for(i=0;i<Npop-1;i++)
    {

   if(Costos[i]>Costos[i+1])
   {
   aux=Costos[i];
   Costos[i]=Costos[i+1];
   Costos[i+1]=aux;
   for(k=0;k<Npar;k++)
   for(li=0;li<Ngene;li++)
    {
    aux2=Cromosomas[i][k][li];
    Cromosomas[i][k][li]=Cromosomas[i+1][k][li];
    Cromosomas[i+1][k][li]=aux2;
   }
    band=true;
   }
  }
 }
}

public void quiksort(int lo, int ho)
{
  int l=lo;
  int h=ho;
  double aux;
  int aux2,k,li;

  if(ho>lo)
  {
   // Partitions around the middle cost, swapping whole chromosomes with their costs, then recurses
   // on both sides.
   double mid= Costos[(lo+ho)/2];
   while(l<h)
   {
     while((l<ho)&& (Costos[l]<mid))
    l++;
    while((h>lo)&& (Costos[h]>mid) )
    h--;
    if(l<=h)
    {
      aux=Costos[l];
      Costos[l]=Costos[h];
      Costos[h]=aux;
        for(k=0;k<Npar;k++)
          for(li=0;li<Ngene;li++)
            {
              aux2=Cromosomas[l][k][li];
              Cromosomas[l][k][li]=Cromosomas[h][k][li];
              Cromosomas[h][k][li]=aux2;
            }
            l++;
            h--;
     }
   }
  if(lo<h) quiksort(lo,h);
  if(l<ho) quiksort(l,ho);
    }
}

  public void imprime() {
  for(int i=0;i < Npop;i++)
  {double f;
   System.out.print(i+"\t ");
   for (int j = 0; j<Npar; j++)
   {
    for(int k = 0; k<Ngene;k++)
     System.out.print(Cromosomas[i][j][k]);

    System.out.print("\t ");
    }

   for (int j=0;j<Npar;j++)
   {
    System.out.print(decodificar(Cromosomas[i][j],j)+"\t ");
   }

   f = funcion(Cromosomas[i]);
   System.out.print(f+"\t ");
   System.out.print(Costos[i]);
   if(f!=Costos[i]) System.out.print(" error ");
   System.out.println(" ");
  }

 }

public void imprime(int []gene) {
    int  n = gene.length;
    for(int i = 0; i < n; i++)
    System.out.print(gene[i]);
    System.out.println("");
    }

	public double funcion(int [][]cromosoma)
	{
		return(0.d);

	}

	

}
