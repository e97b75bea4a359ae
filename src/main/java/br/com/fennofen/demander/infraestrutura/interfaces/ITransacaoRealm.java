package br.com.fennofen.demander.infraestrutura.interfaces;

import io.realm.Realm;

/**
 * Interface base para transações do Realm
 */
public interface ITransacaoRealm
{
	/**
	 * Work done against the given Realm; any exception it throws reaches the caller.
	 */
	void executar(Realm realm) throws Exception;
}
