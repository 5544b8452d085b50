/*
 * Rewrites the links in an HTML body so they point at a given drupal site, and builds absolute
 * image addresses. formatarConteudo runs three passes in a fixed order, href, then src, then
 * url(...); each pass scans the previous pass's output with a regex and copies it into a new
 * buffer. The pattern and matcher fields are shared and are reassigned by every pass, so one
 * instance handles one body at a time. The static formataImagem works on its own, from a site name
 * and a path.
 */
package renvovex.infra.geral.portal.util;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Classe para formatacao de conteudo de nodes
 */
public class Formatador implements Serializable{

    
    
    private static final String TOKEN_HTTP = "http://";

    private static final String TOKEN_HTTPS = "https://";

    private static final String TOKEN_NODE = "/node/";

    private static final String TOKEN_FILE = "file:";

    private static final String TOKEN_MAIL = "mailto:";

    private static final String TOKEN_FTP = "ftp://";
    
    private static final String TOKEN_IMGWIDTH = "<img width=";
    

    /**
     * Group 1 is the literal src=" and group 2 is the path up to the closing quote; a path holding
     * a character outside the class does not match and stays unchanged.
     */
    private String erSrc = "(src=\")([\\w-_%~./:]*?)\"";

    /**
     * The lazy ".*?" stops at the first ")", so each url(...) on a line is a match of its own.
     */
    private String erUrl = "(url\\((')?)(.*?(')?\\))";

    /**
     * Group 1 is the node number, e.g. 42 in "/node/42".
     */
    private String erNode = "node/(\\d+)";
    
    private String erHref = "(href=\")([\\w-_%~./:]*?)\"";

    /**
     * Group 1 is the host between the scheme and the first slash, and it must end with the suffix
     * the pattern requires.
     */
    private String erSiteDrupal = "^https?://(.*?.itaipu)/";

    private String erDrupal = "drupal";
    
    /**
     * Set again by each formatar method; formatarHref's inner matchers read their input from the
     * current matcher's groups.
     */
    private Pattern pattern = null;

    private Matcher matcher = null;
    
    /**
     * Formata os atributos href, src e url() do conteudo para o site drupal informado.
     */
    public StringBuffer formatarConteudo(StringBuffer body, String nomeSiteDrupal){        
        // Each pass returns a new buffer, so every later pass sees the earlier rewrites.
        body = formatarHref(body, nomeSiteDrupal);
        body = formatarSrc(body, nomeSiteDrupal);
        body = formatarUrl(body, nomeSiteDrupal);
        return body;

    }

    /**
     * Converte links para nodes em chamadas javascript e torna absolutos
     * os links relativos ao drupal.
     */
    private StringBuffer formatarHref(StringBuffer texto, String nomeSiteDrupal){
        
        pattern = Pattern.compile(this.erHref);
        matcher = pattern.matcher(texto);
        Matcher mSite = null;
        Matcher mNode = null;
        Matcher mDrupal = null;
        StringBuffer resultado = new StringBuffer();
         
        // Matches that are not rewritten need no action, because the next appendReplacement or the
        // final appendTail copies them unchanged.
        while(matcher.find()){            
            mSite = Pattern.compile(this.erSiteDrupal).matcher(this.matcher.group(2));
            mNode = Pattern.compile(this.erNode).matcher(this.matcher.group(2));            
            // Absolute link to a drupal host: only node links are rewritten, using the host from
            // the link rather than nomeSiteDrupal.
            if(mSite.find()){ //caso o endereco aponte para um site drupal                       
                if(mNode.find()){                                   
                    String att =          
                        new StringBuffer()
                            .append("href=\"")                                             
                            .append("javascript:acionaNode(")
                            .append(mNode.group(1))
                            .append(",'")
                            .append(mSite.group(1))
                            .append("')\"")
                            .toString();                                 
                    matcher.appendReplacement(resultado, att);
                }
            }else if(mNode.find()){               
                String att = new StringBuffer()
                    .append("href=\"")   
                    .append("javascript:acionaNode(")
                    .append(mNode.group(1))
                    .append(",'")
                    .append(nomeSiteDrupal)
                    .append("')\"")
                    .toString();                              
                matcher.appendReplacement(resultado, att);
            }else{                
                mDrupal = Pattern.compile(this.erDrupal).matcher(this.matcher.group(2));
                if(mDrupal.find() && !absoluto(this.matcher.group(2))){                   
                    matcher.appendReplacement(resultado,              
                        new StringBuffer()
                            .append(this.matcher.group(1))                                             
                            .append(Formatador.TOKEN_HTTP)
                            .append(nomeSiteDrupal)
                            .append(this.matcher.group(2))
                            .append("\"")
                            .toString());
                }         
            }

        }
        matcher.appendTail(resultado);

        return resultado;
    }
    
    /**
     * Prefixa os atributos src com o endereco do site drupal.
     */
    private StringBuffer formatarSrc(StringBuffer texto, String nomeSiteDrupal){
        
        pattern = Pattern.compile(this.erSrc);
        matcher = pattern.matcher(texto);
        StringBuffer resultado = new StringBuffer();

        nomeSiteDrupal = new StringBuffer().append(Formatador.TOKEN_HTTP).append(nomeSiteDrupal).toString();
        while(matcher.find()){

            // Skipping the replacement leaves an absolute address exactly as written.
            if(absoluto(this.matcher.group(2))){ //endereco absoluto fica como esta
                continue;
            }
            matcher.appendReplacement(resultado,
              new StringBuffer().append(this.matcher.group(1))
                    .append(nomeSiteDrupal)
                    .append(this.matcher.group(2))
                    .append("\"")
                    .toString());

        }
        matcher.appendTail(resultado);

        return resultado;
    }
    
    /**
     * Prefixa as referencias url(...) com o endereco do site drupal.
     */
    private StringBuffer formatarUrl(StringBuffer texto, String nomeSiteDrupal){
        
        pattern = Pattern.compile(this.erUrl);
        matcher = pattern.matcher(texto);
        StringBuffer resultado = new StringBuffer();

        nomeSiteDrupal = new StringBuffer().append(Formatador.TOKEN_HTTP).append(nomeSiteDrupal).toString();
        while(matcher.find()){
            // Group 3 holds the address plus the optional closing quote and the ")", so the
            // absolute check looks at where the address starts.
            if(absoluto(this.matcher.group(3))){ //endereco absoluto fica como esta
                continue;
            }
            matcher.appendReplacement(resultado,
              Matcher.quoteReplacement(new StringBuffer()
                    .append(this.matcher.group(1))
                    .append(nomeSiteDrupal)
                    .append(this.matcher.group(3))
                    .toString()));            
        }     
        matcher.appendTail(resultado);

        return resultado;

    }

    /**
     * Indica se o endereco ja e absoluto (http:// ou https://).
     */
    private static boolean absoluto(String endereco){
        return endereco.startsWith(Formatador.TOKEN_HTTP) || endereco.startsWith(Formatador.TOKEN_HTTPS);
    }

    /**
     * Monta o endereco absoluto de uma imagem no site drupal.
     */
    public static String formataImagem(String siteDrupal, String path){
        StringBuffer retorno = new StringBuffer();
        // An empty path yields an empty string.
        if(path.length() > 0){
            if(path.indexOf("sites") != -1){  //imagem em drupal-multisite
                retorno.append(Formatador.TOKEN_HTTP)
                    .append(siteDrupal)
                    .append("/drupal/")
                    .append(path);
            }else{  //imagem no drupal-default
                retorno.append(Formatador.TOKEN_HTTP)
                    .append(siteDrupal)
                    .append("/drupal/sites/")
                    .append(siteDrupal)
                    .append("/files/")
                    .append(path);
            }
        }

        return retorno.toString();
    }


}
