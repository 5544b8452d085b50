/*
 * Checks how Formatador rewrites HTML for the site "portal.itaipu". Node links become acionaNode
 * calls, relative href, src and url() paths gain the site's http prefix, and other absolute
 * addresses stay. It also checks how formataImagem builds image addresses under /drupal.
 */
package renvovex.infra.geral.portal.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatadorTest {

    private static String formatar(String body) {
        return new Formatador().formatarConteudo(new StringBuffer(body), "portal.itaipu").toString();
    }

    @Test
    public void formatarConteudoLevaONodeAoSiteInformado() {
        assertEquals("<a href=\"javascript:acionaNode(42,'portal.itaipu')\">x</a>",
            formatar("<a href=\"/node/42\">x</a>"));
    }

    @Test
    public void formatarConteudoTrataCadaTipoDeHref() {
        // The host of the absolute URL, not the site argument, goes into the call together with
        // the node number.
        assertEquals("<a href=\"javascript:acionaNode(7,'outro.itaipu')\">",
            formatar("<a href=\"http://outro.itaipu/node/7\">"));
        assertEquals("<a href=\"http://portal.itaipu/drupal/contato\">",
            formatar("<a href=\"/drupal/contato\">"));
        assertEquals("<a href=\"http://example.com/pagina\">",
            formatar("<a href=\"http://example.com/pagina\">"));
    }

    @Test
    public void formatarConteudoPrefixaSrcEUrl() {
        assertEquals("<img src=\"http://portal.itaipu/logo.png\"/> url(http://portal.itaipu/fundo.png)",
            formatar("<img src=\"/logo.png\"/> url(/fundo.png)"));
        // A quoted url('/b.png') keeps its quotes, with the prefix placed inside them.
        assertEquals("<img src=\"https://cdn.example.com/a.png\"/> url(http://portal.itaipu/a.png);"
                + " url('http://portal.itaipu/b.png') url(http://cdn.example.com/c.png)",
            formatar("<img src=\"https://cdn.example.com/a.png\"/> url(/a.png); url('/b.png') url(http://cdn.example.com/c.png)"));
    }

    @Test
    public void formataImagemMontaOEnderecoConformeOSite() {
        assertEquals("http://portal.itaipu/drupal/sites/portal/files/foto.jpg",
            Formatador.formataImagem("portal.itaipu", "sites/portal/files/foto.jpg"));
        // A name without the sites/ path is placed under sites/portal.itaipu/files.
        assertEquals("http://portal.itaipu/drupal/sites/portal.itaipu/files/foto.jpg",
            Formatador.formataImagem("portal.itaipu", "foto.jpg"));
        // An empty image path gives an empty string rather than a bare site address.
        assertEquals("", Formatador.formataImagem("portal.itaipu", ""));
    }
}
