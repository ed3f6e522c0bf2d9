// Stand-in for JBoss Seam 2: the severities of status messages.
package org.jboss.seam.international;

public class StatusMessage {

    public enum Severity {
        INFO, WARN, ERROR, FATAL
    }
}
