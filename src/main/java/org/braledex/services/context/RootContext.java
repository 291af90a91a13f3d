/*
 * Stateless context object that Handler.handle receives; the shown handlers ignore it.
 */
package org.braledex.services.context;

public class RootContext {
}
