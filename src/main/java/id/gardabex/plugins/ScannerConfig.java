/*
 * Serializable holder for the list of plugins to scan, with constructors, a builder, getters and
 * setters generated by the Lombok annotations.
 */
package id.gardabex.plugins;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@Builder
@Getter
@Setter
@NoArgsConstructor
public class ScannerConfig implements Serializable {

  List<PluginInterface> scanList;

}
