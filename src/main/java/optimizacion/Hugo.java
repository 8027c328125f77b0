/*
 * Scores one candidate for the binary genetic search in the base class. Two decoded values drive a
 * phasor calculation: x splits a fixed line impedance into x and 1−x, with a capacitor bank
 * between the two parts, and y scales the capacitor's reactance. The line feeds a 30+j40 load, and
 * the total resistive loss in the two line segments is returned as the fitness. Complex values are
 * kept as two-element arrays, either [real, imaginary] or [magnitude, angle in radians], and the
 * method converts between the two forms as each operation needs.
 */
package optimizacion;

public class Hugo extends geneticos_binarios
{
    public static void main(String[] args)
    {
        // Each row holds two bounds for one parameter and is passed to the base class as Ran; row
        // 0 belongs to parameter index 0, which funcion decodes as x, and row 1 to y.
        double[][] r = {{ 0.0 , 1.0 } , 
                        { 0.5 , 1.5 }} ;
        
        // Arguments are forwarded in the order the constructor names them: population 10000, 2
        // parameters, 1000 iterations and 3 genes per parameter.
        Hugo aplica = new Hugo(10000 , 2 , 1000 , 3 , r) ;
        
        // One 3-bit row per parameter, matching the 3 genes given above; the print shows x, y,
        // y·60 and the loss for this fixed pattern.
        int[][] x = {{ 1 , 1 , 1 } ,
                     { 1 , 1 , 0 }} ;
        
        System.out.println(aplica.decodificar(x [0] , 0) + " " +          
                           aplica.decodificar(x [1] , 1) + " " +
                           aplica.decodificar(x [1] , 1) * 60 + " " +
                           aplica.funcion(x)) ;
    }
    
    public Hugo(int poblacion , int parametros , int iter , int genes , double[][] Ran)
    {
        super(poblacion , parametros , iter , genes , Ran) ;
    }
    
    @Override
    public double funcion(int[][] vector)
    {
        // Row 0 of the chromosome yields x and row 1 yields y.
        double x = decodificar(vector [0] , 0) ;
        double y = decodificar(vector [1] , 1) ;
        
        // Parámetros
        double[] Vs = new double [2] ;
        double[] Zlinea = new double [2] ;
        double[] Zload = new double [2] ;
        double[] Zlinea1 = new double [2] ;
        double[] Zlinea2 = new double [2] ;
        double[] Aserie = new double [2] ;
        double[] Xcpolar = new double [2] ;
        double[] Aseriepolar = new double [2] ;
        double[] Apolar = new double [2] ;
        double[] B = new double [2] ;
        double[] Bpolar = new double [2] ;
        double[] Aparalelo_polar = new double [2] ;
        double[] Aparalelo_rect = new double [2] ;
        double[] ZT = new double [2] ;
        double[] ZT_polar = new double [2] ;
        double[] IT = new double [2] ;
        double[] Cpolar = new double [2] ;
        double[] Drect = new double [2] ;
        double[] Erect = new double [2] ;
        double[] DErect = new double [2] ;
        double[] DEpolar = new double [2] ;
        double[] Fpolar = new double [2] ;
        double[] I2 = new double [2] ;
        double[] Zload_polar = new double [2] ;
        double[] Vload_polar = new double [2] ;
        
        double P1 ;
        double P2 ;
        double PT ;
        double FPload ;
        double A ;
        double f ;
        
        // Valores dados
        Vs [0] = 120 ; // Voltaje de línea (promedio)
        Vs [1] = 0 ; // Angulo
        
        // x1 is the share of the line before the capacitor bank and x2 the rest, so Zlinea1 +
        // Zlinea2 always equals Zlinea; for example x = 0.25 gives 2.5+j5 and 7.5+j15.
        double x1 = x ;
        double x2 = 1 - x1 ;
        Zlinea [0] = 10 ; // Resistencia de la línea
        Zlinea [1] = 20 ; // Reactancia de la línea
        
        Zload [0] = 30 ; // Parte Real
        Zload [1] = 40 ; // Parte Imaginaria
        
        // Banco de capacitores
        double Xc = -60.09252125773315 ;
        // y scales the reactance, which stays negative (capacitive) for y > 0; if y is 0, Xc is 0
        // and 1/(−Xc) further down becomes infinite.
        Xc = Xc * y ;
                
        // Polar form of the capacitor impedance jXc: magnitude −Xc and angle −π/2.
        Xcpolar [0] = Xc * - 1 ;
        Xcpolar [1] = - Math.PI / 2 ;
        
        Zlinea1 [0] = Zlinea [0] * x1 ;
        Zlinea1 [1] = Zlinea [1] * x1 ;
        
        Zlinea2 [0] = Zlinea [0] * x2 ;
        Zlinea2 [1] = Zlinea [1] * x2 ;
        
        // Series branch beyond the capacitor, the remaining line plus the load; for x = 0.5 it is
        // 35+j50, with magnitude √3725 ≈ 61.0 and angle atan(50/35) ≈ 0.96 rad.
        Aserie [0] = Zlinea2 [0] + Zload [0] ;
        Aserie [1] = Zlinea2 [1] + Zload [1] ;
        
        Aseriepolar [0] = Math.sqrt(Math.pow(Aserie [0] , 2) + Math.pow(Aserie [1] , 2)) ;
        // Math.atan of imaginary over real gives the right angle only for a positive real part,
        // which holds for this branch while 10·x2 + 30 > 0.
        Aseriepolar [1] = Math.atan(Aserie [1] / Aserie [0]) ;
        
        // Parallel impedance of capacitor and series branch as product over sum: the product is
        // formed in polar form here, the sum B next, and the quotient in Aparalelo_polar.
        Apolar [0] = Aseriepolar [0] * Xcpolar [0] ;
        Apolar [1] = Aseriepolar [1] + Xcpolar [1] ;
        
        B [0] = Aserie [0] ;
        B [1] = Aserie [1] + Xc ;
        
        Bpolar [0] = Math.sqrt(Math.pow(B [0] , 2) + Math.pow(B [1] , 2)) ;
        Bpolar [1] = Math.atan(B [1] / B [0]) ;
        
        Aparalelo_polar [0] = Apolar [0] / Bpolar [0] ;
        Aparalelo_polar [1] = Apolar [1] - Bpolar [1] ;
        
        // Back to rectangular so the first line segment can be added, giving the total impedance
        // seen by the source.
        Aparalelo_rect [0] = Aparalelo_polar [0] * Math.cos(Aparalelo_polar [1]) ;
        Aparalelo_rect [1] = Aparalelo_polar [0] * Math.sin(Aparalelo_polar [1]) ;
        
        ZT [0] = Aparalelo_rect [0] + Zlinea1 [0] ;
        ZT [1] = Aparalelo_rect [1] + Zlinea1 [1] ;
        
        ZT_polar [0] = Math.sqrt(Math.pow(ZT [0] , 2) + Math.pow(ZT [1] , 2)) ;
        ZT_polar [1] = Math.atan(ZT [1] / ZT [0]) ;
        
        // Source current phasor: magnitude 120/|ZT| and angle 0 − ∠ZT.
        IT [0] = Vs [0] / ZT_polar [0] ;
        IT [1] = Vs [1] - ZT_polar [1] ;
        
        // Current divider in admittances: C is the series-branch admittance, E the capacitor
        // admittance 1/(jXc) = j/(−Xc), and F = C/(C+E) is the share of IT that flows through the
        // series branch.
        Cpolar [0] = 1 / Aseriepolar [0] ;
        Cpolar [1] = 0 - Aseriepolar [1] ;
        
        Drect [0] = Cpolar [0] * Math.cos(Cpolar [1]) ;
        Drect [1] = Cpolar [0] * Math.sin(Cpolar [1]) ;
        
        Erect [0] = 0 ;
        Erect [1] = 1 / (-1 * Xc) ;
        
        DErect [0] = Drect [0] + Erect [0] ;
        DErect [1] = Drect [1] + Erect [1] ;
        
        DEpolar [0] = Math.sqrt(Math.pow(DErect [0] , 2) + Math.pow(DErect [1] , 2)) ;
        DEpolar [1] = Math.atan(DErect [1] / DErect [0]) ;
        
        Fpolar [0] = Cpolar [0] / DEpolar [0] ;
        Fpolar [1] = Cpolar [1] - DEpolar [1] ;
        
        I2 [0] = Fpolar [0] * IT [0] ;
        I2 [1] = Fpolar [1] + IT [1] ;
        
        double FP1 = Math.cos(Vs [1] - IT [1]) ;  
        
        // P = ½·|I|²·R is the average power for a peak phasor magnitude; IT flows through the
        // first segment's resistance and I2 through the second's.
        P1 = 0.5 * Math.pow(IT [0] , 2) * Zlinea1 [0] ;
        P2 = 0.5 * Math.pow(I2 [0] , 2) * Zlinea2 [0] ;
        
        PT = P1 + P2 ;
        
        Zload_polar [0] = Math.sqrt(Math.pow(Zload [0] , 2) + Math.pow(Zload [1] , 2)) ;
        Zload_polar [1] = Math.atan(Zload [1] / Zload [0]) ;
        
        Vload_polar [0] = I2 [0] * Zload_polar [0] ;
        Vload_polar [1] = I2 [1] + Zload_polar [1] ;       
        
        FPload = Math.cos(Vload_polar [1] - I2 [1]) ;
        
        A = 1 - FPload ;
        f = PT ;
        
        ZT [0] = Zlinea1 [0] + Zlinea2 [0] + Zload [0] ;
        ZT [1] = Zlinea1 [0] + Xc + Zlinea2 [0] + Zload [0] ;
        
        ZT_polar [0] = Math.sqrt(Math.pow(ZT [0] , 2) + Math.pow(ZT [1] , 2)) ;
        ZT_polar [1] = Math.atan(ZT [1] / ZT [0]) ;
        
        IT [0] = Vs [0] / ZT_polar [0] ;
        IT [1] = Vs [1] - ZT_polar [0] ;        
        
        return f ;
    }
}
