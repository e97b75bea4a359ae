/*
 * Describes one runtime permission request for display: a title, a description text, an image
 * resource, the permission name or a list of names, and whether it is currently granted. Instances
 * come from static factories; each factory reads its texts from string resources through RString,
 * picks an image, and checks the grant state against the application context when it runs. The
 * granted flag is a snapshot taken at that moment, so after the user answers a request, a fresh
 * factory call is needed to see the new state. The phone-state and external-storage factories fill
 * only descricaoPermissao; the location, Bluetooth, camera and gallery factories fill only the
 * list, so callers must check which of the two is set.
 */
package br.com.fennofen.demander.infraestrutura.permissoes;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.infraestrutura.util.RString;

import java.util.ArrayList;
import java.util.List;

public class Permissao
{
	private String titulo;

	private String descricao;

	/**
	 * Drawable resource id of the picture shown with the request, for example
	 * R.drawable.localizacao for every location variant.
	 */
	private int resIdImagem;

	/**
	 * Single Android permission name; set only by the phone-state and external-storage factories,
	 * and null otherwise.
	 */
	private String descricaoPermissao;

	/**
	 * Permission names requested together; set by the location, Bluetooth, camera and gallery
	 * factories, and null otherwise.
	 */
	private List<String> listaDescricaoPermissoes;

	/**
	 * Grant state computed once when the factory ran; the setter accepts any value and nothing
	 * here rechecks it.
	 */
	private boolean permissaoAceita;

	public String getTitulo()
	{
		return titulo;
	}

	public void setTitulo(String titulo)
	{
		this.titulo = titulo;
	}

	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	public int getResIdImagem()
	{
		return resIdImagem;
	}

	public void setResIdImagem(int resIdImagem)
	{
		this.resIdImagem = resIdImagem;
	}

	public String getDescricaoPermissao()
	{
		return descricaoPermissao;
	}

	public void setDescricaoPermissao(String descricaoPermissao)
	{
		this.descricaoPermissao = descricaoPermissao;
	}

	public List<String> getListaDescricaoPermissoes()
	{
		return listaDescricaoPermissoes;
	}

	public void setListaDescricaoPermissoes(List<String> listaDescricaoPermissoes)
	{
		this.listaDescricaoPermissoes = listaDescricaoPermissoes;
	}

	public boolean isPermissaoAceita()
	{
		return permissaoAceita;
	}

	public void setPermissaoAceita(boolean permissaoAceita)
	{
		this.permissaoAceita = permissaoAceita;
	}

	public static Permissao READ_PHONE_STATE()
	{
		Permissao permissao = new Permissao();

		permissao.setTitulo(RString.obter(R.string.estado_do_dispositivo));
		// Joins two resource strings with no separator, so any spacing between the sentences must
		// come from the resources themselves.
		permissao.setDescricao(String.format("%s%s", RString.obter(R.string.descricao_estado_do_dispositivo), RString.obter(R.string.por_favor_conceda_permissao)));
		permissao.setResIdImagem(R.drawable.permissao_estado);
		permissao.setDescricaoPermissao(Manifest.permission.READ_PHONE_STATE);

		// Checked against the application context from MyApplication, so no activity is needed,
		// but the result reflects only the grant at this moment.
		int result = ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.READ_PHONE_STATE);

		permissao.setPermissaoAceita(result == PackageManager.PERMISSION_GRANTED);

		return permissao;
	}

	public static Permissao ACCESS_LOCATION()
	{
		// Generic location request; the two-permission rule lives in ACCESS_LOCATION_DEFAULT.
		return Permissao.ACCESS_LOCATION_DEFAULT(RString.obter(R.string.localizacao), RString.obter(R.string.descricao_localizacao));
	}

	public static Permissao WRITE_EXTERNAL_STORAGE_RESTAURAR_BACKUP()
	{
		// Storage request with texts for restoring the database; the permission and the check are
		// the shared ones in WRITE_EXTERNAL_STORAGE_DEFAULT.
		return Permissao.WRITE_EXTERNAL_STORAGE_DEFAULT(RString.obter(R.string.restaura_o_do_banco_de_dados), RString.obter(R.string.descricao_restauracao_banco_dados));
	}

	/**
	 * Public so callers can supply their own texts; it reuses the phone-state image and leaves the
	 * list null.
	 */
	public static Permissao WRITE_EXTERNAL_STORAGE_DEFAULT(String titulo, String descricao)
	{
		Permissao permissao = new Permissao();

		permissao.setTitulo(titulo);
		permissao.setDescricao(descricao);
		permissao.setResIdImagem(R.drawable.permissao_estado);
		permissao.setDescricaoPermissao(Manifest.permission.WRITE_EXTERNAL_STORAGE);

		int result = ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

		permissao.setPermissaoAceita(result == PackageManager.PERMISSION_GRANTED);

		return permissao;
	}

	/**
	 * Same permission, image and check as READ_PHONE_STATE; only the second description fragment
	 * differs, because it is taken from a different resource.
	 */
	public static Permissao READ_PHONE_STATE_REJEITADA()
	{
		Permissao permissao = new Permissao();

		permissao.setTitulo(RString.obter(R.string.estado_do_dispositivo));
		permissao.setDescricao(String.format("%s%s", RString.obter(R.string.descricao_estado_do_dispositivo), RString.obter(R.string.preciso_conceder_a_permissao)));
		permissao.setResIdImagem(R.drawable.permissao_estado);
		permissao.setDescricaoPermissao(Manifest.permission.READ_PHONE_STATE);

		int result = ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.READ_PHONE_STATE);

		permissao.setPermissaoAceita(result == PackageManager.PERMISSION_GRANTED);

		return permissao;
	}

	public static Permissao ACCESS_LOCATION_CHECKIN()
	{
		// Location request with module-specific texts: the usual title, and a description
		// concatenated from two resources; the permissions and the grant rule are the shared ones.
		return Permissao.ACCESS_LOCATION_DEFAULT(RString.obter(R.string.localizacao), RString.obter(R.string.o_modulo_de_checkin_necessita_acessar_a_localizacao_do_dispositivo_para_funcionar) + RString.obter(R.string.para_continuar_aceite_a_permissao_de_acesso_a_localizacao));
	}

	public static Permissao ACCESS_LOCATION_ROTA()
	{
		// Built the same way as the checkin variant, with description resources for the route
		// module.
		return Permissao.ACCESS_LOCATION_DEFAULT(RString.obter(R.string.localizacao), RString.obter(R.string.o_modulo_de_rotas_necessita_acessar_a_localizacao_do_dispositivo_para_funcionar) + RString.obter(R.string.para_continuar_aceite_a_permissao_de_acesso_a_localizacao));
	}

	public static Permissao ACCESS_LOCATION_ENDERECO_ENTREGA()
	{
		// The description pairs a module text with a recommendation resource instead of the
		// accept-permission sentence used by the checkin and route variants.
		return Permissao.ACCESS_LOCATION_DEFAULT(RString.obter(R.string.localizacao), RString.obter(R.string.o_modulo_de_endereco_de_entrega_necessita_acessar_a_localiza_o_do_dispositivo) + RString.obter(R.string.recomendado_habilitar_o_acesso_a_localizacao_do_dispositivo_para_centralizar_o_mapa_com_base_nesta_localizacao));
	}

	public static Permissao ACCESS_LOCATION_CAPTURA_POSICAO_CLIENTE()
	{
		// Uses the captura_da_localizacao title resource instead of the localizacao title used by
		// the other location variants.
		return Permissao.ACCESS_LOCATION_DEFAULT(RString.obter(R.string.captura_da_localizacao), RString.obter(R.string.para_capturar_a_posicao_geografica_do_cliente_preciso_permissao_para_acessar_a_localizacao_do_dispositivo) + RString.obter(R.string.para_continuar_aceite_a_permissao_de_acesso_a_localizacao));
	}

	public static Permissao ACCESS_LOCATION_IMPRESSAO_PORTATIL()
	{
		// Same title resource as the previous factory, but the description comes from a single
		// resource.
		return Permissao.ACCESS_LOCATION_DEFAULT(RString.obter(R.string.captura_da_localizacao), RString.obter(R.string.para_continuar_com_a_impressao_portatil_necessario_aceitar_a_permissao_de_acesso_a_sua_localizacao));
	}

	public static Permissao ACCESS_BLUETOOTH()
	{
		// Delegates to the Bluetooth default, whose grant result depends on the Android version.
		return Permissao.ACCESS_BLUETOOTH_DEFAULT(RString.obter(R.string.bluetooth), RString.obter(R.string.descricao_bluetooth));
	}

	//region Métodos Padrões

	private static Permissao ACCESS_LOCATION_DEFAULT(String titulo, String descricao)
	{
		// Fine comes first and coarse second; every location variant gets this same pair.
		List<String> listaPermissoes = new ArrayList<>();
		listaPermissoes.add(Manifest.permission.ACCESS_FINE_LOCATION);
		listaPermissoes.add(Manifest.permission.ACCESS_COARSE_LOCATION);

		Permissao permissao = new Permissao();

		permissao.setTitulo(titulo);
		permissao.setDescricao(descricao);
		permissao.setResIdImagem(R.drawable.localizacao);

		permissao.setListaDescricaoPermissoes(listaPermissoes);

		int resultFineLocation = ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
		int resultCoarseLocation = ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);

		// Both must be granted: a user who allowed only approximate location gets false here,
		// although UltimaPosicaoGeografica would still read a location with that grant.
		permissao.setPermissaoAceita(resultFineLocation == PackageManager.PERMISSION_GRANTED && resultCoarseLocation == PackageManager.PERMISSION_GRANTED);

		return permissao;
	}

	private static Permissao ACCESS_BLUETOOTH_DEFAULT(String titulo, String descricao)
	{
		// From Android 12 (S), both scan and connect must be granted for the flag to be true.
		// Earlier versions have no runtime Bluetooth permission, so the flag is true there.
		List<String> listaPermissoes = new ArrayList<>();
		listaPermissoes.add(Manifest.permission.BLUETOOTH_SCAN);
		listaPermissoes.add(Manifest.permission.BLUETOOTH_CONNECT);

		Permissao permissao = new Permissao();

		permissao.setTitulo(titulo);
		permissao.setDescricao(descricao);
		permissao.setResIdImagem(R.drawable.bluetooth);

		permissao.setListaDescricaoPermissoes(listaPermissoes);

		// On an Android 11 device, for example, the list still holds both names, but the flag is
		// set to true with no check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
		{
			int resultBluetoothScan = ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.BLUETOOTH_SCAN);
			int resultBluetoothConnect = ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.BLUETOOTH_CONNECT);

			permissao.setPermissaoAceita(resultBluetoothScan == PackageManager.PERMISSION_GRANTED && resultBluetoothConnect == PackageManager.PERMISSION_GRANTED);
		} else
		{
			permissao.setPermissaoAceita(true);
		}

		return permissao;
	}

	public static Permissao ACCESS_CAMERA()
	{
		// Public entry with the default camera texts; the private overload does the work.
		return Permissao.ACCESS_CAMERA(RString.obter(R.string.camera), RString.obter(R.string.descricao_acessa_camera));
	}

	private static Permissao ACCESS_CAMERA(String titulo, String descricao)
	{
		// A one-element list, so callers read camera access through the list accessor, not through
		// descricaoPermissao.
		final List<String> listaPermissoes = new ArrayList<>();
		listaPermissoes.add(Manifest.permission.CAMERA);

		Permissao permissao = new Permissao();

		permissao.setTitulo(titulo);
		permissao.setDescricao(descricao);
		permissao.setResIdImagem(R.drawable.permissao_camera);

		permissao.setListaDescricaoPermissoes(listaPermissoes);

		int resultRead = ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.CAMERA);

		permissao.setPermissaoAceita(resultRead == PackageManager.PERMISSION_GRANTED);

		return permissao;
	}

	public static Permissao ACCESS_GALLERY()
	{
		return Permissao.ACCESS_GALLERY(RString.obter(R.string.galeria), RString.obter(R.string.descricao_permissao_galeria));
	}

	private static Permissao ACCESS_GALLERY(String titulo, String descricao)
	{
		final List<String> listaPermissoes = new ArrayList<>();

		// From Android 13 (TIRAMISU), image access is requested as READ_MEDIA_IMAGES and earlier
		// versions use READ_EXTERNAL_STORAGE, so the list always holds exactly one name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			listaPermissoes.add(Manifest.permission.READ_MEDIA_IMAGES);
		} else
		{
			listaPermissoes.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}

		Permissao permissao = new Permissao();

		permissao.setTitulo(titulo);
		permissao.setDescricao(descricao);
		permissao.setResIdImagem(R.drawable.permissao_galeria);

		permissao.setListaDescricaoPermissoes(listaPermissoes);

		int resultRead = 0;

		// Checks the same permission that was put in the list, chosen by the same version test, so
		// the flag and the list always agree.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			resultRead = ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.READ_MEDIA_IMAGES);
		} else
		{
			resultRead = ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
		}

		permissao.setPermissaoAceita(resultRead == PackageManager.PERMISSION_GRANTED);

		return permissao;
	}

	//endregion
}
