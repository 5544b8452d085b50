/*
 * Checks that PortalLogger writes FINE records to the "PortalNegocio" logger, tagged with the
 * layer given on the first getInstance call, and that a later no-argument call returns that same
 * instance.
 */
package renvovex.infra.geral.portal.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.junit.Test;

public class PortalLoggerTest {

    @Test
    public void debugGravaRegistroDoSistemaComACamadaDoPrimeiroChamador() {
        final List<LogRecord> registros = new ArrayList<LogRecord>();
        Logger log = Logger.getLogger("PortalNegocio");
        log.setLevel(Level.FINE);
        // Collects every published record so the test can inspect level, logger name and message.
        log.addHandler(new Handler() {
            public void publish(LogRecord registro) { registros.add(registro); }
            public void flush() { }
            public void close() { }
        });

        PortalLogger logger = PortalLogger.getInstance("Apresentacao");
        logger.debug("primeira");
        assertSame(logger, PortalLogger.getInstance());
        // Reuses the instance, so the layer stays "Apresentacao".
        PortalLogger.getInstance().debug("segunda");

        assertEquals(2, registros.size());
        assertEquals(Level.FINE, registros.get(0).getLevel());
        assertEquals("PortalNegocio", registros.get(0).getLoggerName());
        SimpleFormatter formatador = new SimpleFormatter();
        // formatMessage fills the "[{0}] {1}" pattern's parameters, giving the layer in brackets
        // followed by the text.
        assertEquals("[Apresentacao] primeira", formatador.formatMessage(registros.get(0)));
        assertEquals("[Apresentacao] segunda", formatador.formatMessage(registros.get(1)));
    }
}
