/*
 * Describes one goal being tracked: a description, an identifier, the target value and the value
 * reached so far. It can hold a list of entries of the same type, so entries form a tree. Fields
 * are public as well as exposed through getters and setters, so both paths read and change the
 * same state.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import java.util.List;

/**
 * Extends the framework's IdObject, named in full, rather than the IdObject the other model
 * classes in this package extend without an import.
 */
public class MetaAcompanhamento extends br.com.fennofen.framework.model.IdObject {
	private static final long serialVersionUID = 1L;

	public String  descricao;
	public String  identificador;
	public double  valorMeta;
	public double  valorMetaAtingida;
	/**
	 * Package-private and null until setListaMetasAcompanhamento is called; the list is stored as
	 * given.
	 */
	List<MetaAcompanhamento> listaMetasAcompanhamento;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getIdentificador()
	{
		return identificador;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public double getValorMeta() {
		return valorMeta;
	}

	public void setValorMeta(double valorMeta) {
		this.valorMeta = valorMeta;
	}

	public double getValorMetaAtingida() {
		return valorMetaAtingida;
	}

	public void setValorMetaAtingida(double valorMetaAtingida) {
		this.valorMetaAtingida = valorMetaAtingida;
	}

	public List<MetaAcompanhamento> getListaMetasAcompanhamento()
	{
		return listaMetasAcompanhamento;
	}

	public void setListaMetasAcompanhamento(List<MetaAcompanhamento> listaMetasAcompanhamento)
	{
		this.listaMetasAcompanhamento = listaMetasAcompanhamento;
	}

}
