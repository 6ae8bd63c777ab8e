/*
 * Holds the player's equipped items in one list, keeping at most one weapon, one armor and one
 * head piece when filled through setEquip. setEquip replaces an item of the same type, and the
 * getters return the first match of each type or null.
 */
package pl.calmebex.tech.western.data;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;

import pl.calmebex.tech.western.actors.items.Armor;
import pl.calmebex.tech.western.actors.items.Head;
import pl.calmebex.tech.western.actors.items.Item;
import pl.calmebex.tech.western.actors.items.Weapon;

public class Equipment implements Serializable {

    /**
     * Order is not fixed: a replacement is appended at the end, not put back in its old place.
     */
    LinkedList<Item> equipList = new LinkedList<Item>();

    GameManager manager;

    public Equipment(GameManager man) {
        manager = man;
    }

    /**
     * Items of any other type match none of the three branches and are not added.
     */
    public void setEquip(Item item){
        if(item.getType() == GameManager.ItemType.weapon){
            for (Item it :
                    equipList) {
                if(it.getType()== GameManager.ItemType.weapon){
                    // Removing inside the for-each works only because the method returns at once;
                    // letting the loop continue after remove would throw
                    // ConcurrentModificationException.
                    equipList.remove(it);
                    equipList.add(item);
                    System.out.println("zmiana broni");
                    Weapon weapon = (Weapon)item;
                    // Swapping weapons resets the bullet count to the new weapon's magazine; the
                    // first weapon, added below when none is equipped, leaves the bullet count
                    // untouched.
                    manager.setBullets(weapon.getBullets());
                    return;
                }
            }
            equipList.add(item);
            return;
        }

        if(item.getType() == GameManager.ItemType.armor){
            for (Item it :
                    equipList) {
                if(it.getType()== GameManager.ItemType.armor){
                    equipList.remove(it);
                    equipList.add(item);
                    return;
                }
            }
            equipList.add(item);
            return;
        }

        if(item.getType() == GameManager.ItemType.head){
            for (Item it :
                    equipList) {
                if(it.getType()== GameManager.ItemType.head){
                    equipList.remove(it);
                    equipList.add(item);
                    return;
                }
            }
            equipList.add(item);
            return;
        }
    }

    public LinkedList<Item> getEquip(){
        // Returns the list itself, so changes made by callers alter the equipment directly.
        return equipList;
    }

    public Weapon getWeapon(){
        for (Item i :
                equipList) {
           if(i.getType() == GameManager.ItemType.weapon){
               return (Weapon)i;
           }
        }
        // Null when no weapon is equipped; callers must check before using it.
        return null;
    }

    public Armor getArmor(){
        for (Item i :
                equipList) {
            if(i.getType() == GameManager.ItemType.armor){
                return (Armor)i;
            }
        }
        return null;
    }

    public Head getHead(){
        for (Item i :
                equipList) {
            if(i.getType() == GameManager.ItemType.head){
                return (Head) i;
            }
        }
        return null;
    }
}
