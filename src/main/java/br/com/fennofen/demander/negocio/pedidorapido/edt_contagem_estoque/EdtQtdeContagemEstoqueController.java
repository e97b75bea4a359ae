/*
 * Drives the quantity field of a stock count for one client and product. Plus and minus buttons
 * change the number shown, and holding a button repeats the step on a Handler at a shrinking
 * interval. Each accepted change is saved through SalvaQtdeContagemEstoqueRealmTask. Callers build
 * it with the root view and the field, chain the com* setters, then call inicializar, which needs
 * cliente and produto already set because it loads the existing count by their codes. Both buttons
 * share mCounter and mtimer, and typed text reaches the save path through alterarQuantidade.
 */
package br.com.fennofen.demander.negocio.pedidorapido.edt_contagem_estoque;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.tasks.SalvaQtdeContagemEstoqueRealmTask;
import br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;

import java.util.Date;

public class EdtQtdeContagemEstoqueController {

    public Activity contexto;
    private Produto produto;
    private Cliente cliente;
    private Handler mHandler;
    private Button btnMais;
    private Button btnMenos;
    /**
     * Running value during a long press; it is seeded from the label on ACTION_DOWN and shared by
     * both repeat runnables.
     */
    private int mCounter = 0;
    /**
     * Repeat delay in milliseconds; the value 460 also marks that no repeat step has run since the
     * last press.
     */
    private int mtimer = 460;
    /**
     * Count loaded from Realm and passed to every save; it stays null if none is stored, so each
     * later lookup queries again.
     */
    private ContagemEstoqueRealm contagem;
    private Date dataContagem;
    private View rootView;
    public MyEditText tvQtde;

    public EdtQtdeContagemEstoqueController(View rootView, MyEditText tvQtde) {
        this.rootView = rootView;
        this.tvQtde = tvQtde;
    }

    public EdtQtdeContagemEstoqueController comContexto(Activity contexto) {
        this.contexto = contexto;
        return this;
    }

    public EdtQtdeContagemEstoqueController comProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public EdtQtdeContagemEstoqueController comCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public EdtQtdeContagemEstoqueController comDataContagem(Date dataContagem) {
        this.dataContagem = dataContagem;
        return this;
    }

    public void inicializar() {
        mHandler = new Handler();
        btnMais = (Button) rootView.findViewById(R.id.btnMais2);
        btnMenos = (Button) rootView.findViewById(R.id.btnMenos2);

        criarBotaoMenos();
        criarBotaoMais();

        // A missing date falls back to now, so the lookup and every save of this controller use
        // the same moment.
        if (dataContagem == null) {
            dataContagem = Data.Agora();
        }

        restaurarQtde();
    }

    private void restaurarQtde() {
        contagem = getContagem();
        // The stored quantity goes through the "0.##" format before parsing, and no stored count
        // means zero; minus starts enabled only above zero.
        Double qtdeContagem = Double.parseDouble(contagem != null ? Formatacao.FormatDouble("0.##", contagem.getQtdeEmEstoque()) : "0");
        btnMenos.setEnabled(qtdeContagem > 0);
        atualizarLabelQtde(qtdeContagem);
    }

    private ContagemEstoqueRealm getContagem() {
        if (contagem != null)
            return contagem;

        contagem = obterContagemDoRealm();
        return contagem;
    }

    public ContagemEstoqueRealm obterContagemDoRealm() {
        // Fails if cliente or produto was not set before inicializar.
        return ContagemEstoqueRealm.copiarByClienteProduto(cliente.getCodigo(), produto.getCodigo(), dataContagem);
    }

    private void criarBotaoMais() {
        btnMais.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap steps one above what the label reads now, so a typed value is the base.
                aumentarQtde(obterQtdeDoLabel() + 1, true);
            }
        });

        btnMais.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mtimer = 460;
                        // The int cast drops any fraction before the repeat starts counting.
                        mCounter = (int) obterQtdeDoLabel();
                        mHandler.postDelayed(mRunnableIncrement, mtimer);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Saves the value reached by the repeat; aumentarQtde drops this call when
                        // mtimer is still 460, meaning the press ended before the first repeat
                        // step.
                        aumentarQtde(mCounter, false);
                        mHandler.removeCallbacks(mRunnableIncrement);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        aumentarQtde(mCounter, false);
                        mHandler.removeCallbacks(mRunnableIncrement);
                        break;
                    default:
                        break;
                }
                // Returning false lets the view keep handling the event, which is how the click
                // reaches onClick.
                return false;
            }
        });
    }

    // Incremento contínuo enquanto o botão permanece pressionado, acelerando a cada passo
    private Runnable mRunnableIncrement = new Runnable() {
        @Override
        public void run() {
            mCounter++;
            setTextQtde(Integer.toString(mCounter));

            // Each step shortens the delay by 60 ms until it reaches 40: 460, 400, 340 and so on
            // down to 100, then 40, where it stays.
            if (mtimer > 40) {
                mtimer -= 60;
            }

            mHandler.postDelayed(this, mtimer);
        }
    };

    private void setTextQtde(String value) {
        tvQtde.setText(value);
    }

    private void criarBotaoMenos() {
        btnMenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diminuirQtde(obterQtdeDoLabel() - 1, true);
            }
        });

        btnMenos.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // As with plus, a release before the first repeat step is dropped in
                        // diminuirQtde.
                        diminuirQtde(mCounter, false);
                        mHandler.removeCallbacks(mRunnableDecrement);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        diminuirQtde(mCounter, false);
                        mHandler.removeCallbacks(mRunnableDecrement);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        mtimer = 460;
                        mCounter = (int) obterQtdeDoLabel();
                        mHandler.postDelayed(mRunnableDecrement, mtimer);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    // Decremento contínuo enquanto o botão permanece pressionado, parando em zero
    private Runnable mRunnableDecrement = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop; the release then still saves the zero.
            if (mCounter == 0) {
                return;
            }
            mCounter--;
            setTextQtde(Integer.toString(mCounter));

            if (mtimer > 40) {
                mtimer -= 60;
            }

            mHandler.postDelayed(this, mtimer);
        }
    };

    private void aumentarQtde(double Qtde, boolean manual) {
        try {
            // When mtimer is still 460, no repeat step ran, so a call from a touch release (manual
            // false) is dropped; manual clicks always pass.
            if (mtimer == 460 && !manual)
                return;

            atualizarQtde(Qtde, true);
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(contexto, e);
        }
    }

    private void diminuirQtde(double Qtde, boolean manual) {
        try {
            if (mtimer == 460 && !manual)
                return;

            // Negative results are skipped; for example, a minus tap at 0 asks for -1, and nothing
            // is shown or saved.
            if (Qtde >= 0) {
                atualizarQtde(Qtde, true);
            }
        } catch (Exception exception) {
            MetodosBaseActivity.ExibirRunableException(contexto, exception, new Handler());
        }
    }

    /**
     * Minus stays enabled only above zero; the save uses the cached count, which is null when
     * nothing was stored yet.
     */
    private void atualizarQtde(double Qtde, boolean atualizarLabel) {
        if (atualizarLabel)
            atualizarLabelQtde(Qtde);

        btnMenos.setEnabled(Qtde > 0);
        new SalvaQtdeContagemEstoqueRealmTask()
                .setContext(contexto)
                .setHandler(mHandler)
                .setCliente(cliente)
                .setProduto(produto)
                .setDataContagem(dataContagem)
                .setContagemEstoqueRealm(contagem)
                .setQuantidade(Qtde).executarForaDaTask();
    }

    private void atualizarLabelQtde(double qtde) {
        // Zero is shown as an empty field rather than "0".
        if (qtde == 0) {
            setTextQtde("");
        } else {
            setTextQtde(Formatacao.FormatDouble("0.##", qtde));
        }
    }

    private double obterQtdeDoLabel() {
        double result = 0.0;
        try {
            String s = tvQtde.getText().toString();
            if (Util.isEmpty(s))
                return 0.0;

            // Dots are stripped before parsing, so "1.234" reads as 1234; text that still fails to
            // parse yields 0.0.
            s = s.replace(".", "");

            result = Double.parseDouble(s);
        } catch (Exception e) {
            //do nothing;
        }
        return result;
    }

    public void alterarQuantidade(String quantidade) {
        try {
            if (quantidade.isEmpty()) {
                // Called with text the user typed, so the label is not rewritten; an empty field
                // saves zero.
                atualizarQtde(0.0, false);
            } else {
                Double qtde = Formatacao.obterDoubleDaString(quantidade);
                atualizarQtde(qtde, false);
            }

        } catch (Exception ex) {
            MetodosBaseActivity.ExibeExceptionAlert(contexto, ex);
        }
    }
}
