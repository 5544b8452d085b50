package renvovex.infra.geral.portal.logger;

import renvovex.util.log.AppLogger;

/**
 * 
 * = Resumo =
 * Classe destinada a centralizar a chamada do log para o projeto Portal.
 *   
 * = Descrição = 
 * Esta classe, extendida a partir de <b>AppLogger</b>, objetiva centralizar a 
 * chamada do log para o projeto Portal.
 * 
 * = Exemplo de Uso= 
 * <code>
 * AppLogger logger = PortalLogger.getInstance();<br>
 * logger.debug(&quot;Mensagem a ser exibida ...&quot;);<br>
 * </code>
 * 
 */
public class PortalLogger extends AppLogger {

    private static PortalLogger logger;
    
    /**
     * Método construtor
     * 
     * @param camada
     */
    private PortalLogger(String camada) {
        // The system name is fixed here for every instance of this logger.
        super("PortalNegocio", camada);
    }

    /**
     * Retorna uma instância de acordo com a camada especificada
     * 
     * @param camada
     * @return AppLogger
     */
    public static synchronized PortalLogger getInstance(String camada) {
        // The first call fixes the layer for every later caller, since the argument is ignored
        // once the instance exists.
        if(logger == null) {
            logger = new PortalLogger(camada);
        }
        return logger;
    }
    
    /**
     * Retorna uma instância para a camada de Negócio
     * 
     * @return AppLogger
     */
    public static PortalLogger getInstance() {
        // Returns the shared instance, which keeps whatever layer the first caller passed, not
        // necessarily the business layer.
        return PortalLogger.getInstance(AppLogger.CAMADA_NEGOCIO);
    }    

}
