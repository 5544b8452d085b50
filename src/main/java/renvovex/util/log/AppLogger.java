package renvovex.util.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * = Resumo =
 * Classe base do log dos sistemas.
 *   
 * = Descrição = 
 * Esta classe repassa as mensagens ao java.util.logging, no logger de nome
 * igual ao do sistema, informando em cada registro a camada que o gerou.
 * 
 */
public class AppLogger {

    public static final String CAMADA_NEGOCIO = "Negocio";

    private final Logger log;

    private final String camada;

    /**
     * Método construtor
     * 
     * @param sistema
     * @param camada
     */
    protected AppLogger(String sistema, String camada) {
        // Loggers are shared by name, so every AppLogger of one sistema writes to the same Logger,
        // with its level and handlers.
        this.log = Logger.getLogger(sistema);
        this.camada = camada;
    }

    /**
     * Registra a mensagem no nível de depuração (FINE)
     * 
     * @param mensagem
     */
    public void debug(String mensagem) {
        this.log.log(Level.FINE, "[{0}] {1}", new Object[] {this.camada, mensagem});
    }
}
