/*
 * A form field that takes, shows and removes one photo stored as a file in diretorioImagens, and
 * exchanges its state as a JSON string. Taking or viewing a photo adds a headless
 * FragmentStatica.FragmentFoto to the activity's fragment manager and launches the camera or
 * actVisualizarFoto through it, handing over the handler and executarAoFinal, which calls setText
 * with the file found under nomeComponente. definirValor loads the JSON (nomeFoto and the enviado
 * flag), setText resolves the name to a file and shows it, and obterValorDoCampo rebuilds the JSON
 * from the stored one plus the current name. comDiretorioImagens has to be called before any photo
 * action, because every file lookup uses that directory.
 */
package br.com.fennofen.framework.componente;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import br.com.fennofen.framework.R;
import br.com.fennofen.demander.aplicacao.activities.actVisualizarFoto;
import br.com.fennofen.framework.base.FragmentStatica;
import br.com.fennofen.framework.interfaces.ICampoValidavel;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.util.FileUtils;
import br.com.fennofen.framework.util.Util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCampoFoto extends RelativeLayout implements ICampoValidavel {

	private boolean required = false;
	private String textLabel = "Texto",nomeFoto = "",nomeComponente = "";

	private Handler handler;
	/**
	 * Resolved while the view is being constructed, so the context given to any constructor must
	 * be a FragmentActivity or construction fails with ClassCastException.
	 */
	private final FragmentManager fm = ((FragmentActivity) this.getContext()).getSupportFragmentManager();
	private FragmentStatica.FragmentFoto auxiliary;
	/**
	 * Last JSON loaded by definirValor; obterValorDoCampo uses it as the base of its output.
	 */
	private String jsonDados;

	private File diretorioImagens;

	/**
	 * fotoJaEnviada is set by definirValor when enviado is "1" and makes setText show the
	 * unavailable placeholder when the file is missing; botaoEdicaoFoto is passed to the viewer as
	 * podeEditar.
	 */
	private boolean fotoJaEnviada = false,podeEditar = true,botaoEdicaoFoto = false;

	// Controles de UI
	private ImageButton ibTirarFoto, ibRemoverImagem;
	private ImageView ivFotoTirada;
	private TextView tvLabel;

	private OnClickListener clickTirarFoto = new OnClickListener() {

		@Override
		public void onClick(View v) {
			tirarFoto();
		}
	};

	private View.OnClickListener clickVisualizarFoto = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (FileUtils.arquivoCampoAdicionalFotoExiste(nomeFoto, diretorioImagens)) {
				auxiliary = new FragmentStatica.FragmentFoto();
				auxiliary.comNomeComponente(nomeComponente).comContext(getContext()).comHandler(handler).comFragmentManager(fm).comDiretorioImagens(diretorioImagens)
				.comHabilitarBotaoEdicao(botaoEdicaoFoto).comRunnable(executarAoFinal);
				// executePendingTransactions attaches the fragment at once so it can start the
				// viewer below; the tag carries the component name so several fields on one screen
				// get distinct tags.
				fm.beginTransaction().add(auxiliary, "FRAG_VISUALIZAR_FOTO_" + getNomeComponente()).commit();
				fm.executePendingTransactions();


				// The viewer gets the photo file as a Serializable plus flags, and because the
				// fragment starts it, the result goes to that fragment under
				// VISUALIZAR_IMAGEM_EDITOR.
				Intent it = new Intent(getContext(), actVisualizarFoto.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("arquivo", FileUtils.fileArquivoCampoAdicionalFotoExiste(nomeFoto, diretorioImagens));

				it.putExtras(bundle);
				it.putExtra("visualizar",true);
				it.putExtra("podeEditar",botaoEdicaoFoto);
				it.putExtra("titulo", "Visualizar imagem");
				auxiliary.startActivityForResult(it,FragmentStatica.FragmentFoto.VISUALIZAR_IMAGEM_EDITOR);	
			} else {
				Messages.ExibeAlertDialog(getContext(), getContext().getString(R.string.alerta), getContext().getString(R.string.sem_foto_para_exibir));	
			}
		}
	};

	private View.OnClickListener clickRemoverImagem = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!Util.isEmpty(nomeFoto)) {
				// The prompt appends the label and a question mark, so a label "Fachada" ends the
				// text with "Fachada?".
				String aux = getContext().getString(R.string.deseja_remover_imagem) + tvLabel.getText().toString() + "?";
				Messages.ExibeAlertDialog(getContext(), getContext().getString(R.string.remover_imagem), 
						aux, true, "Sim", removerImagemClickSim, "Nï¿½o", null);				
			} else {
				Messages.ExibeAlertDialog(getContext(), getContext().getString(R.string.alerta), getContext().getString(R.string.sem_imagem_para_remover));
			}
		}
	};

	private DialogInterface.OnClickListener removerImagemClickSim = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Deletes the photo file when present, then clears the name through setText and drops
			// the drawable so hasImage returns false.
			if (FileUtils.arquivoCampoAdicionalFotoExiste(nomeFoto, diretorioImagens)) {
				FileUtils.fileArquivoCampoAdicionalFotoExiste(nomeFoto, diretorioImagens).delete();
			}
			setText("");
			ivFotoTirada.setImageDrawable(null);
		}
	};
	
	private Runnable executarAoFinal = new Runnable() {
		
		@Override
		public void run() {
			// The lookup key here is nomeComponente, not nomeFoto, so setText receives that file's
			// name and strips its extension, e.g. "campo1.jpg" becomes "campo1".
			File arquivo =  FileUtils.fileArquivoCampoAdicionalFotoExiste(nomeComponente, diretorioImagens);
        	setText(arquivo.getName());
		}
	};

	/**
	 * Handed to the fragment only when capturing; resets enviado to "0" in the stored JSON so the
	 * next obterValorDoCampo reports the photo as not yet sent, and any error is shown as an
	 * alert.
	 */
	private Runnable atualizarFotoParaEnviar = new Runnable() {
		public void run() {
			try {
				if (jsonDados != null && !Util.isEmpty(jsonDados)) {
					JSONObject jsonObject = new JSONObject(jsonDados);
					jsonObject.put("enviado", "0");
					jsonDados = jsonObject.toString();	
				}				
			} catch (Exception e) {
				Messages.ExibeExceptionAlert(getContext(), e);
			}
		}
	};
	
	
	private Runnable atualizarImagem = new Runnable() {
		
		@Override
		public void run() {
			// Shows the file for nomeFoto when it exists and leaves the thumbnail untouched
			// otherwise.
			if(FileUtils.arquivoCampoAdicionalFotoExiste(nomeFoto, diretorioImagens)){
				mImageLoader.displayImage("file:////" + 
						FileUtils.fileArquivoCampoAdicionalFotoExiste(nomeFoto, diretorioImagens).getAbsolutePath() ,ivFotoTirada);
				ivFotoTirada.setVisibility(View.VISIBLE);
			}
			
		}
	};

	ImageLoaderConfiguration config;
	private ImageLoader mImageLoader; 


	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable arg0) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}
	};

	public MyCampoFoto(Context context) {
		super(context);
		initializeViews(context);
	}	

	/**
	 * Handler forwarded to each FragmentFoto created for capture or viewing.
	 */
	public MyCampoFoto comHandler(Handler handler){
		this.handler = handler;
		return this;
	}


	/**
	 * Needed before taking, viewing or displaying a photo, since every file lookup and the camera
	 * output path are built from this directory.
	 */
	public MyCampoFoto comDiretorioImagens(File diretorioImagens) {
		this.diretorioImagens = diretorioImagens;
		return this;
	}
	
	/**
	 * Habilita o botão de edição na visualização da foto.
	 */
	public MyCampoFoto comBotaoEdicao(){
		botaoEdicaoFoto = true;
		return this;
	}

	/**
	 * Determina se o controle poderá ou não ser editado através dos botões.
	 */
	public MyCampoFoto setPodeEditar(boolean podeEditar){
		// Only the capture and remove buttons are toggled; tapping the thumbnail still opens the
		// viewer.
		this.podeEditar = podeEditar;
		this.ibRemoverImagem.setEnabled(podeEditar);
		this.ibTirarFoto.setEnabled(podeEditar);
		return this;
	}

	/**
	 * True only when the view holds a drawable, any bitmap behind it is non-null and nomeFoto is
	 * non-empty; after limpar an old drawable can remain, but the empty name makes this false.
	 */
	public boolean hasImage() {
		Drawable d   = this.ivFotoTirada.getDrawable();
		boolean flag = d != null;
		if (flag && (d instanceof BitmapDrawable)) {
			flag = ((BitmapDrawable) d).getBitmap() != null ? true : false;
		}
		flag =  (flag && !Util.isEmpty(nomeFoto));
		return flag;
	}


	public MyCampoFoto(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeViews(context);
	}

	public MyCampoFoto(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeViews(context);
	}

	/**
	 * Inflates the layout, wires the three click listeners, hides the thumbnail until a photo is
	 * set, and initialises the shared ImageLoader instance with memory and disk caching.
	 */
	private void initializeViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.my_campo_foto, this);
		
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		 	.cacheInMemory(true)
	        .cacheOnDisk(true)
	        .build();
			

		config = new ImageLoaderConfiguration.Builder(getContext())
        .defaultDisplayImageOptions(options)
        .memoryCacheSize(52428800)
        .diskCacheSize(50*1024*1024)
        .threadPoolSize(5)
        .build(); 
				

		tvLabel = (TextView) findViewById(R.id.tvLabel);
		tvLabel.setText(textLabel);
		
		ivFotoTirada = (ImageView) findViewById(R.id.ivFotoTirada);
		ivFotoTirada.setVisibility(View.INVISIBLE);
		ivFotoTirada.setOnClickListener(clickVisualizarFoto);
		
		ibTirarFoto  = (ImageButton)findViewById(R.id.ibTirarFoto);
		ibTirarFoto.setOnClickListener(clickTirarFoto);

		ibRemoverImagem = (ImageButton)findViewById(R.id.ibRemoverImagem);
		ibRemoverImagem.setOnClickListener(clickRemoverImagem);


		mImageLoader = ImageLoader.getInstance();
    	mImageLoader.init(config);
	}

	/**
	 * Replaces the default capture action on the button, so tirarFoto no longer runs from it.
	 */
	public void setTirarFotoClick(OnClickListener e) {
		this.clickTirarFoto = e;
		ibTirarFoto.setOnClickListener(e);
	}

	private void tirarFoto(){
		try{
			auxiliary = new FragmentStatica.FragmentFoto(); 
			auxiliary.comNomeComponente(nomeComponente)
			.comContext(getContext())
			.comHandler(handler)
			.comFragmentManager(fm)
			.comDiretorioImagens(diretorioImagens)
			.comAtualizarFotoParaEnviar(atualizarFotoParaEnviar)
			.comRunnable(executarAoFinal);
			// The fragment must be attached before it can call startActivityForResult, hence the
			// immediate executePendingTransactions.
			fm.beginTransaction().add(auxiliary, "FRAG_TIRAR_FOTO_" + getNomeComponente()).commit();
			fm.executePendingTransactions();
			
			Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// When no camera app resolves the intent, the fragment stays added but nothing is
			// launched.
			if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {		
				// The camera writes to temp.jpeg inside diretorioImagens, created first if absent;
				// a null directory throws here and ends in the alert below.
				File file = new File(diretorioImagens.getAbsolutePath() +"//temp.jpeg");
				if(!file.exists()){
					file.createNewFile();
				}
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
				auxiliary.startActivityForResult(takePictureIntent, FragmentStatica.FragmentFoto.REQUEST_IMAGE_CAPTURE);
			}

		}catch(Exception e){
			Messages.ExibeExceptionAlert(getContext(), e);
		}
	}

	public void setRequired() {
		this.required = true;
	}	

	public void setRequired(boolean isRequired) {
		this.required = isRequired;
	}	

	public String getNomeComponente() {
		return nomeComponente;
	}

	public void setNomeComponente(String nomeComponente) {
		this.nomeComponente = nomeComponente;
	}

	public boolean isRequired() {
		return required;
	}

	public void setTextLabel(String textLabel){
		this.textLabel = textLabel;
		tvLabel.setText(textLabel);
	}

	@Override
	public String getTextLabel(){
		return this.textLabel;
	}

	public void setText(String nomeFoto) {
		// Every ".jpeg" and ".jpg" occurrence is removed, so "foto1.jpeg" is kept as "foto1", and
		// getText returns this stripped name.
		this.nomeFoto = nomeFoto.replace(".jpeg", "").replace(".jpg", "");

		// Shows the file when found; otherwise shows the unavailable placeholder if the photo was
		// marked as sent, else hides the thumbnail.
		if (FileUtils.arquivoCampoAdicionalFotoExiste(this.nomeFoto, diretorioImagens)) {
			mImageLoader.displayImage("file:////" + 
			FileUtils.fileArquivoCampoAdicionalFotoExiste(this.nomeFoto, diretorioImagens).getAbsolutePath()
			,ivFotoTirada);	
			ivFotoTirada.setVisibility(View.VISIBLE);	
		} else {
			if (fotoJaEnviada) {
				mImageLoader.displayImage("drawable://" + R.drawable.foto_indisponivel, ivFotoTirada);
				ivFotoTirada.setVisibility(View.VISIBLE);
			} else {
				ivFotoTirada.setVisibility(View.INVISIBLE);	
			}
		}

	}
	
	/**
	 * Clears only the name and hides the thumbnail; the file and jsonDados stay as they are, so
	 * obterValorDoCampo then reports an empty nomeFoto.
	 */
	public void limpar(){
		this.nomeFoto = "";
		ivFotoTirada.setVisibility(View.INVISIBLE);
	}

	public String getText() {
		return this.nomeFoto;
	}

	@Override
	public boolean isCampoObrigatorioNaoPreenchido() {

		// Reports a missing value only for a required, visible field whose name is null or empty.
		if (this.isRequired() == false) {
			return false;
		} else if (this.getVisibility() != View.VISIBLE) {
			// O campo não está visível, então não há necessidade de comprovar que 
			// ele está preenchido.
			return false;
		} else if (this.getText() == null) {
			return true;
		} else if (this.getText().equals("")) {
			return true;
		} else {
				return false;
		}

	}

	public String obterNomeComponente() {
		return nomeComponente;
	}

	/**
	 * Expects an object with the keys enviado and nomeFoto; a missing key throws JSONException,
	 * caught below as an alert after jsonDados has already been replaced. Example:
	 * {"enviado":"1","nomeFoto":"a.jpg"} sets fotoJaEnviada and leaves nomeFoto as "a".
	 */
	public void definirValor(String dados) {
		try {
			if (dados != null && !Util.isEmpty(dados)) {
				JSONObject jsonObject = new JSONObject(dados);	
				jsonDados = jsonObject.toString();
				if (jsonObject.getString("enviado").equals("1")) {
					fotoJaEnviada = true;
				}
				setText(jsonObject.getString("nomeFoto"));	
			}	
		} catch (Exception e) {
			Messages.ExibeExceptionAlert(getContext(), e);
		}
	}

	/**
	 * The defaults enviado "0" and extensao ".jpg" apply only when nothing was loaded, since
	 * stored JSON replaces the object entirely; nomeFoto is then overwritten with the current
	 * name, and a JSONException yields an empty string.
	 */
	public String obterValorDoCampo() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("enviado", "0");
			jsonObject.put("extensao", ".jpg");
			if (jsonDados != null && !Util.isEmpty(jsonDados)) {
				jsonObject = new JSONObject(jsonDados);
			}				
			jsonObject.put("nomeFoto", nomeFoto);	
			return jsonObject.toString();					
		} catch (JSONException e) {
			Messages.ExibeExceptionAlert(getContext(), e);	
		}						
		return "";
	}

}
