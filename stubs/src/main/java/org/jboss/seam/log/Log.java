// Stand-in for JBoss Seam 2: a component's log, written to java.util.logging.
package org.jboss.seam.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Log {

    private final Logger logger;

    public Log(final Class<?> type) {
        logger = Logger.getLogger(type.getName());
    }

    public void info(final Object message, final Object... params) {
        logger.log(Level.INFO, String.valueOf(message), params);
    }
}
