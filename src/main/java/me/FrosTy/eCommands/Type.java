/*
 * Names the two enforcement actions, kick and ban, carried by EnforcerEvent.
 */
package me.FrosTy.eCommands;

public enum Type {
    KICK,
    BAN;    
}
