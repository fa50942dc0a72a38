/**
 * Mutable 2D double vector; Zbroji, Oduzmi and KomponentnoMnozi overwrite x and y from two
 * operands, so the receiver can itself be an operand.
 */
class Math2DVector {
	double x, y;
	
	public Math2DVector() {
		x=0;
		y=0;
	}
	
	public Math2DVector(double x, double y) {
		this.x=x;
		this.y=y;
	}
	
	double Norma2() {
		return x*x+y*y;
	}
	
	void Zbroji(Math2DVector first, Math2DVector second) {
		x=first.x+second.x;
		y=first.y+second.y;
	}
	
	void Oduzmi(Math2DVector first, Math2DVector second) {
		x=first.x-second.x;
		y=first.y-second.y;
	}
	
	void KomponentnoMnozi(Math2DVector first, Math2DVector second) {
		x=first.x*second.x;
		y=first.y*second.y;
	}
}
