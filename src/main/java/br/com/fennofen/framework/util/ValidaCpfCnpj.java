/*
 * Checks the two check digits of a CPF (11 digits) or CNPJ (14 digits) after stripping every
 * non-digit character, and rejects numbers made of one repeated digit. Both methods keep their
 * scratch values in the same static fields, so each method is synchronized on the class to stop
 * two calls from overwriting each other's sums. Input of the wrong length returns false without
 * computing anything, and a null argument throws NullPointerException at replaceAll.
 */
package br.com.fennofen.framework.util;

/**
 * Efetua a validação do CPF ou CNPJ
 *
 */
public class ValidaCpfCnpj {

    /**
     * Shared scratch state for both validators; every field a method reads is assigned earlier in
     * that same call, so no value carries over from a previous call.
     */
    private static boolean ok;
    private static int cont, soma, troca, resto, digitoUm, digitoDois;
    private static boolean confirmUm, confirmDois;
    private static String inteiro = "";

    /**
     * Verifica se um cpf é válido
     * @param cpf CPF com ou sem pontuação
     * @return True se o CPF é válido, False se não é.
     */
    public static synchronized boolean validarCPF(String cpf) {
        cpf = cpf.replaceAll("[^0-9]", "");

        ok = false;
        confirmUm = false;
        confirmDois = false;

        if (cpf.length() == 11) {
            if (StringUtils.isDigitosIguais(cpf)) {
                ok = false;
                return ok;
            } else {
                String[] vetor = new String[11];

                // inteiro ends up holding exactly the 11 digits of cpf, and vetor then splits it
                // into single-digit strings.
                inteiro = cpf.substring(0, 3) + cpf.substring(3, 6);
                inteiro += cpf.substring(6, 9) + cpf.substring(9, 11);

                for (int i = 0; i < vetor.length; i++) {
                    vetor[i] = inteiro.substring(i, i + 1);
                }

                soma = 0;
                // The first check digit weights the first nine digits from 10 down to 2. For
                // 111.444.777-35 the sum is 27+72+63 = 162.
                for (int i = 0, j = 10; j >= 2; i++, j--) {
                    troca = Integer.parseInt(vetor[i]);
                    soma += troca * j;
                }

                resto = soma % 11;
                // A remainder of 0 or 1 gives digit 0, otherwise 11 minus the remainder. For 162 %
                // 11 = 8 that is 3, which matches the tenth digit.
                if (resto > 1) {
                    digitoUm = 11 - resto;
                } else {
                    digitoUm = 0;
                }

                if (digitoUm == Integer.parseInt(inteiro.substring(9, 10))) {
                    confirmUm = true;
                }

                soma = 0;
                // The second digit weights the first ten digits, including the first check digit,
                // from 11 down to 2. For 111.444.777-35 the sum is 204, 204 % 11 = 6, and 11 - 6 =
                // 5 matches the last digit.
                for (int i = 0, j = 11; j >= 2; i++, j--) {
                    troca = Integer.parseInt(vetor[i]);
                    soma += troca * j;
                }

                resto = soma % 11;
                if (resto > 1) {
                    digitoDois = 11 - resto;
                } else {
                    digitoDois = 0;
                }

                if (digitoDois == Integer.parseInt(inteiro.substring(10, 11))) {
                    confirmDois = true;
                }

                if (confirmUm && confirmDois) ok = true;
            }
        }
        return ok;
    }

    /**
     * Verifica se um CNPJ é válido
     * @param cnpj CNPJ com ou sem pontuação
     * @return True se o CNPJ é válido, False se não
     */
    public static synchronized boolean validarCNPJ(String cnpj) {

        cnpj = cnpj.replaceAll("[^0-9]", "");

        ok = false;
        confirmUm = false;
        confirmDois = false;

        if (cnpj.length() == 14) {

            if (StringUtils.isDigitosIguais(cnpj)) {
                ok = false;
                return ok;
            }

            soma = 0;
            cont = 5;

            // Weights run 5,4,3,2 and then wrap to 9 down to 2 over the first 12 digits. For
            // 11.222.333/0001-81 the sum is 102, 102 % 11 = 3, and 11 - 3 = 8 matches digit 13.
            for (int i = 0; i < cnpj.length() - 2; i++) {
                soma += Integer.parseInt(cnpj.substring(i, i + 1)) * cont;
                if (cont == 2) {
                    cont = 9;
                } else {
                    cont--;
                }
            }

            digitoUm = soma % 11;
            if (digitoUm < 2) {
                digitoUm = 0;
            } else {
                digitoUm = 11 - digitoUm;
            }

            if (digitoUm == Integer.parseInt(cnpj.substring(12, 13))) {
                confirmUm = true;
            }

            soma = 0;
            // Starting at 6 over 13 digits gives weights 6,5,4,3,2,9..2. The same example sums to
            // 120, 120 % 11 = 10, and 11 - 10 = 1 matches the last digit.
            cont = 6;

            for (int i = 0; i < cnpj.length() - 1; i++) {
                soma += Integer.parseInt(cnpj.substring(i, i + 1)) * cont;
                if (cont == 2) {
                    cont = 9;
                } else {
                    cont--;
                }
            }
            digitoDois = soma % 11;
            if (digitoDois < 2) {
                digitoDois = 0;
            } else {
                digitoDois = 11 - digitoDois;
            }

            if (digitoDois == Integer.parseInt(cnpj.substring(13, 14))) {
                confirmDois = true;
            }

            if (confirmUm && confirmDois) ok = true;
        }
        return ok;
    }

}
