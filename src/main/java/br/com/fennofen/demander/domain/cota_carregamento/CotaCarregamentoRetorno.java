/*
 * Turns a quota-check JSON object into two nested parts, one for the seller's loading quota and
 * one for the company's, each with a must-validate flag and an optional available quota. The
 * constructor reads both sub-objects at once, so a missing "cotaDoVendedor" or "cotaDaEmpresa" key
 * makes org.json throw during construction. The nested classes are inner, not static, so each
 * needs an enclosing instance.
 */
package br.com.fennofen.demander.domain.cota_carregamento;

import org.json.JSONObject;

public class CotaCarregamentoRetorno {

    private CotaDeVendedor cotaDoVendedor;
    private CotaDaEmpresa cotaDaEmpresa;



    public CotaCarregamentoRetorno(JSONObject json) throws Exception {

        cotaDoVendedor = new CotaDeVendedor(json.getJSONObject("cotaDoVendedor"));
        cotaDaEmpresa = new CotaDaEmpresa(json.getJSONObject("cotaDaEmpresa"));

    }

    public CotaDeVendedor getCotaDoVendedor() {
        return cotaDoVendedor;
    }

    public CotaDaEmpresa getCotaDaEmpresa() {
        return cotaDaEmpresa;
    }

    public class CotaDeVendedor {

        private boolean precisaValidar;
        private Double cotaDisponivel;

        public CotaDeVendedor(JSONObject json) throws Exception {

            this.precisaValidar = json.getBoolean("precisaValidar");
            // Missing key and JSON null both become null rather than zero, so "no quota given"
            // stays apart from a quota of 0; a missing "precisaValidar" throws instead.
            this.cotaDisponivel = json.has("cotaDisponivel") && !json.isNull("cotaDisponivel")
                    ? json.getDouble("cotaDisponivel") : null;
        }

        public boolean isPrecisaValidar() {
            return precisaValidar;
        }

        public Double getCotaDisponivel() {
            return cotaDisponivel;
        }

    }

    public class CotaDaEmpresa {

        private boolean precisaValidar;
        private Double cotaDisponivel;

        public CotaDaEmpresa(JSONObject json) throws Exception {

            this.precisaValidar = json.getBoolean("precisaValidar");
            // Same null rule as the seller part.
            this.cotaDisponivel = json.has("cotaDisponivel") && !json.isNull("cotaDisponivel")
                    ? json.getDouble("cotaDisponivel") : null;
        }

        public boolean isPrecisaValidar() {
            return precisaValidar;
        }

        public Double getCotaDisponivel() {
            return cotaDisponivel;
        }

    }

}
