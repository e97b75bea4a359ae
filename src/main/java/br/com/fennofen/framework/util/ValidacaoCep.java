package br.com.fennofen.framework.util;

/**
 * Realiza a validação do CEP
 *
 */
public class ValidacaoCep {

    /**
     * Faz a validação do formato de um CEP.
     * Verifica se não está vazio, a quantidade de dígitos e se os dígitos não são todos iguais
     * @param cep CEP a ser validado
     * @return True se o CEP é válido, False se não é válido
     */
    public static boolean validarCEP(String cep) {

        // Null, blank and "null" are rejected before digits are stripped.
        if (Util.isEmpty(cep)) {
            return false;
        }

        cep = cep.replaceAll("[^0-9]", "");

        // Exactly 8 digits are required.
        if (cep.length() != 8) {
            return false;
        }

        if (StringUtils.isDigitosIguais(cep)) {
            return false;
        }

        return true;
    }
}
