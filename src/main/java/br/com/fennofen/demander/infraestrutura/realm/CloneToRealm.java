/*
 * Copies property values between a Realm object and an IdObject by reflection, pairing each public
 * getter of the Realm object's class with a getter of the same name on one side and the matching
 * setter on the other. Both directions walk realmObject.getClass().getMethods(), filter names
 * through isMetodoInvalido, turn them into setter names with ajustarNomeMetodo, and choose the
 * setter overload from the getter's return type. A property missing on either class is skipped
 * rather than failing the copy.
 */
package br.com.fennofen.demander.infraestrutura.realm;

import br.com.fennofen.demander.dominio.sqlite.model.IdObject;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;

import io.realm.RealmObject;

import java.lang.reflect.Method;

public class CloneToRealm {

    /**
     * Reads each value from idObject and writes it into realmObject; only NoSuchMethodException is
     * swallowed, so an exception thrown by an invoked getter or setter reaches the caller.
     */
    public static void cloneIdObjectToRealmObject(RealmObject realmObject, IdObject idObject) throws Exception {
        for (Method m : realmObject.getClass().getMethods()) {
            try {
                String nomeMetodoGet = m.getName();
                if (isMetodoInvalido(nomeMetodoGet))
                    continue;

                String nomeMetodoSet = ajustarNomeMetodo(nomeMetodoGet);

                Class classePar1 = m.getReturnType();//Classe do return do Metodo Get.

                Object valor = idObject.getClass().getMethod(nomeMetodoGet).invoke(idObject);

                Method metodo = null;
                // Boxed and primitive getters are handled together: the Integer setter is tried
                // first, then the int one, and with the primitive setter a null value is skipped
                // because invoke cannot pass null to it, e.g. a null Integer with only setX(int)
                // available leaves the field unchanged.
                if (classePar1 == Integer.class || classePar1 == Integer.TYPE) {
                    try {
                        metodo = realmObject.getClass().getMethod(nomeMetodoSet, Integer.class);
                    } catch (Exception e) {
                        metodo = realmObject.getClass().getMethod(nomeMetodoSet, Integer.TYPE);

                        if (valor == null) {
                            continue;
                        }
                    }
                } else if (classePar1 == Double.class || classePar1 == Double.TYPE) {
                    try {
                        metodo = realmObject.getClass().getMethod(nomeMetodoSet, Double.class);
                    } catch (Exception e) {
                        metodo = realmObject.getClass().getMethod(nomeMetodoSet, Double.TYPE);

                        if (valor == null) {
                            continue;
                        }
                    }
                } else {
                    // Any other type needs a setter whose parameter is exactly the getter's return
                    // type.
                    metodo = realmObject.getClass().getMethod(nomeMetodoSet, classePar1);
                }

                metodo.invoke(realmObject, valor);
            } catch (NoSuchMethodException e) {
                //Não faz nada.
            }
        }
    }

    /**
     * Always builds an ItemPedido, whatever table realmObject comes from; a null input returns
     * null.
     */
    public static ItemPedido cloneRealmToIdObject(RealmObject realmObject) throws Exception {
        if (realmObject == null) {
            return null;
        }

        ItemPedido idObject = new ItemPedido();

        cloneRealmToIdObject(realmObject, idObject);

        return idObject;
    }

    /**
     * Mirror of cloneIdObjectToRealmObject, reading from realmObject and writing into idObject;
     * here every Exception is swallowed per property, so a failing getter or setter only skips
     * that one property.
     */
    public static void cloneRealmToIdObject(RealmObject realmObject, IdObject idObject) throws Exception {
        for (Method m : realmObject.getClass().getMethods()) {
            try {
                String nomeMetodoGet = m.getName();
                if (isMetodoInvalido(nomeMetodoGet))
                    continue;

                String nomeMetodoSet = ajustarNomeMetodo(nomeMetodoGet);

                Class classePar1 = m.getReturnType();//Classe do return do Metodo Get.

                Object valor = realmObject.getClass().getMethod(nomeMetodoGet).invoke(realmObject);

                Method metodo = null;
                if (classePar1 == Integer.class || classePar1 == Integer.TYPE) {
                    try {
                        metodo = idObject.getClass().getMethod(nomeMetodoSet, Integer.class);
                    } catch (Exception e) {
                        metodo = idObject.getClass().getMethod(nomeMetodoSet, Integer.TYPE);

                        if (valor == null) {
                            continue;
                        }
                    }
                } else if (classePar1 == Double.class || classePar1 == Double.TYPE) {
                    try {
                        metodo = idObject.getClass().getMethod(nomeMetodoSet, Double.class);
                    } catch (Exception e) {
                        metodo = idObject.getClass().getMethod(nomeMetodoSet, Double.TYPE);

                        if (valor == null) {
                            continue;
                        }
                    }
                } else {
                    metodo = idObject.getClass().getMethod(nomeMetodoSet, classePar1);
                }

                metodo.invoke(idObject, valor);
            } catch (Exception e) {
                //Não faz nada.
            }
        }
    }

    /**
     * Turns a getter name into its setter name, e.g. getNome becomes setNome and isAtivo becomes
     * setAtivo; callers pass only names starting with get or is, so the first occurrence replaced
     * is the prefix.
     */
    private static String ajustarNomeMetodo(String metodoGet) {
        if (metodoGet.startsWith("get")) {
            return metodoGet.replaceFirst("get", "set");
        } else {
            return metodoGet.replaceFirst("is", "set");
        }
    }

    /**
     * Names rejected here are never copied: getClass, the three listed accessors, and any name not
     * starting with get or is; a name that passes but has no matching setter is dropped later
     * through the NoSuchMethodException path.
     */
    private static boolean isMetodoInvalido(String metodo) {
        if (metodo.equals("getClass")) {
            return true;
        }
        if (metodo.equals("getColumnIndices")) {
            return true;
        }
        if (metodo.equals("getFieldNames")) {
            return true;
        }
        if (metodo.equals("getTableName")) {
            return true;
        }
        if (metodo.startsWith("get"))
            return false;

        if (metodo.startsWith("is")) {
            return false;
        }

        return true;
    }

}
