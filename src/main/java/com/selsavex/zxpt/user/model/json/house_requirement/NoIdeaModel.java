package com.selsavex.zxpt.user.model.json.house_requirement;

import com.selsavex.zxpt.user.model.Clearable;

/**
 * Marker model that holds no data and whose clear() does nothing.
 */
public class NoIdeaModel implements Clearable {

  @Override
  public void clear() {

  }
}
