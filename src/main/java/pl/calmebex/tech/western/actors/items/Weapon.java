/*
 * Adds the firing figures that every weapon supplies: damage, name, reload time, magazine size and
 * bullet skin.
 */
package pl.calmebex.tech.western.actors.items;

import pl.calmebex.tech.western.actors.Items;

public abstract class Weapon extends Item implements Items {
    public abstract int getDamage();
    public abstract String getWeaponName();
    public abstract float getReloadTime();
    public abstract int getBullets();
    public abstract String getBulletsSkin();
}
