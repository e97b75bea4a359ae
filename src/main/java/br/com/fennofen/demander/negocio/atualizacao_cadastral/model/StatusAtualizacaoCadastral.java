/*
 * Fixed integer codes for an update's state: PENDENTE 1, APROVADO 2, REJEITADO 3.
 */
package br.com.fennofen.demander.negocio.atualizacao_cadastral.model;

public class StatusAtualizacaoCadastral {

	// -- ----  ------ --- ---  ----------- Constantes  ------------ ---- ---- ---- ---- --- ----- ---- ---

	public static final int PENDENTE = 1;
	public static final int APROVADO = 2;
	public static final int REJEITADO = 3;

}
