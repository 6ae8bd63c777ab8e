/*
 * Declares the two calls an enemy exposes: makeDamage(int) and throwNet(float).
 */
package pl.calmebex.tech.western.actors;

public interface IEnemy {
	
	public void makeDamage(int x);
	public void throwNet(float t);

}
