// Stand-in for JBoss Seam 2.
package org.jboss.seam;

public enum ScopeType {
    EVENT, CONVERSATION, SESSION, APPLICATION
}
