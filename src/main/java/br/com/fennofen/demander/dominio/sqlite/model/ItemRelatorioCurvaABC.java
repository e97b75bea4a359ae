package br.com.fennofen.demander.dominio.sqlite.model;

/**
 * One row of a Curva ABC report: a label and its summed value.
 */
public class ItemRelatorioCurvaABC extends DcObject {
	private static final long serialVersionUID = 1L;
	private double valor;

	public double getValor() {
		return valor;
	}
	public void setValor(double valor) {
		this.valor = valor;
	}
}
