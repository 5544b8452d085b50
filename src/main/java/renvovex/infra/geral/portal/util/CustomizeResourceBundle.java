package renvovex.infra.geral.portal.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;

/**
 * 
 * = Resumo =
 * Classe destinada a centralizar acesso ao arquivo de propriedades do projeto.
 *   
 * = Descrição = 
 * Esta classe objetiva apoiar o acesso a configurações do sistema.
 * 
 */
public final class CustomizeResourceBundle implements Serializable {

    private ResourceBundle bundle;

    /**
     * Método construtor
     * 
     * @param bundle
     */
    public CustomizeResourceBundle(ResourceBundle bundle) {
        this.bundle = bundle;
    }
    
    /**
     * Método utilizado para obter as chaves do bundle que contêm o valor
     * (<i>source</i>), considerando ou não maiúsculas e minúsculas
     * (<i>sensitive</i>).
     * 
     * @param source
     * @param sensitive
     * @return String[] - chaves
     */
    @SuppressWarnings("unchecked")
    public String[] getKeys(String source, boolean sensitive) 
            throws IllegalArgumentException{
        List lista = new ArrayList();
        Enumeration enumeracao = this.bundle.getKeys();
        String chave;
        
        // Both branches match substrings, so an empty source returns every key and a null source
        // throws a NullPointerException.
        if(sensitive==true){
            while(enumeracao.hasMoreElements()){
                chave = enumeracao.nextElement().toString();
                if(chave.indexOf(source)>=0){
                    lista.add(chave);
                }
            }
        }else{
            while(enumeracao.hasMoreElements()){
                chave = enumeracao.nextElement().toString();
                // Case is ignored by upper-casing both sides with the default locale.
                if(chave.toUpperCase().indexOf(source.toUpperCase())>=0){
                    lista.add(chave);
                }
            }
        }
        
        // Keys come out in the bundle's enumeration order, and the array is empty when none match.
        String chaves[] = new String[lista.size()];
        for(int i=0; i<chaves.length; i++){
            chaves[i]=(String)lista.get(i);
        }
        
        return chaves;
    }
}
