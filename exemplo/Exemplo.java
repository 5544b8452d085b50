/*
 * Demonstrates the portal utilities end to end. It sends the system's debug logging to the console
 * and lists bundle keys containing a text, once with case respected and once with case ignored. It
 * then rewrites links and image addresses in an HTML fragment for one site and builds two image
 * URLs.
 */
import java.io.StringReader;
import java.util.Arrays;
import java.util.PropertyResourceBundle;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import renvovex.infra.geral.portal.logger.PortalLogger;
import renvovex.infra.geral.portal.util.CustomizeResourceBundle;
import renvovex.infra.geral.portal.util.Formatador;

/**
 * Exemplo de uso da biblioteca: chama os quatro serviços e imprime o resultado.
 */
public class Exemplo {

    public static void main(String[] args) throws Exception {
        // Liga o nível FINE no logger do sistema, para que a linha de debug apareça
        Logger log = Logger.getLogger("PortalNegocio");
        // Both the handler and the logger need FINE, because a ConsoleHandler starts at INFO and
        // would drop the debug record.
        ConsoleHandler console = new ConsoleHandler();
        console.setLevel(Level.FINE);
        log.addHandler(console);
        log.setLevel(Level.FINE);
        // Keeps the record from also reaching the root logger's handlers.
        log.setUseParentHandlers(false);
        PortalLogger.getInstance().debug("Portal iniciado");

        CustomizeResourceBundle bundle = new CustomizeResourceBundle(new PropertyResourceBundle(
            new StringReader("menu.Titulo=Portal\nrodape.titulo=Contato\nmenu.link=Inicio\n")));
        System.out.println("chaves com 'titulo' (sensivel):   " + Arrays.toString(bundle.getKeys("titulo", true)));
        System.out.println("chaves com 'titulo' (insensivel): " + Arrays.toString(bundle.getKeys("titulo", false)));

        StringBuffer html = new StringBuffer(
            "<a href=\"/node/42\">Noticia</a> <a href=\"http://outro.itaipu/node/7\">Outro</a>\n"
            + "<a href=\"/drupal/contato\">Contato</a> <a href=\"http://example.com/\">Fora</a>\n"
            + "<img src=\"/drupal/sites/portal/files/logo.png\"/>\n"
            + "<div style=\"background: url(/drupal/fundo.png)\"></div>");
        System.out.println(new Formatador().formatarConteudo(html, "portal.itaipu"));

        System.out.println(Formatador.formataImagem("portal.itaipu", "sites/portal/files/foto.jpg"));
        System.out.println(Formatador.formataImagem("portal.itaipu", "foto.jpg"));
    }
}
